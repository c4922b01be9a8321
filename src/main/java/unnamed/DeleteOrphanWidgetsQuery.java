/*
 * Holds a reusable Room statement that deletes widget_store rows whose serial_id is null or is not
 * among the widget_serial_id values in widget_favorite.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

public final class DeleteOrphanWidgetsQuery extends SharedSQLiteStatement {

    public DeleteOrphanWidgetsQuery(WidgetDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "delete from widget_store where serial_id is null or serial_id not in(select widget_serial_id from widget_favorite)";
    }
}
