/*
 * Room data access for the widget search history. An insert replaces a row on key conflict, a read
 * comes back newest first, and one call clears the table.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable;

import java.util.List;

@Dao
public interface WidgetSearchHistoryDao {
    /** A text already there is replaced, so it moves to the front. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WidgetSearchHistoryTable history);

    /**
     * Rows with equal create_time come higher id first.
     */
    @Query("SELECT * FROM widget_search_history ORDER BY create_time DESC, id DESC")
    List<WidgetSearchHistoryTable> getAll();

    @Query("DELETE FROM widget_search_history")
    void deleteAll();
}
