/*
 * Declares access to widget_favorite: every row oldest first by create_time, one row by serial id,
 * insert-or-replace, and delete by serial id.
 */
package com.jalnezo.comm.widget.sdk.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WidgetFavoriteDao {
    @Query("SELECT * FROM widget_favorite ORDER BY create_time")
    List<WidgetFavoriteEntity> getAll();

    @Query("SELECT * FROM widget_favorite WHERE widget_serial_id = ?")
    WidgetFavoriteEntity find(String serialId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(WidgetFavoriteEntity favorite);

    @Query("DELETE FROM widget_favorite WHERE widget_serial_id = ?")
    void delete(String serialId);
}
