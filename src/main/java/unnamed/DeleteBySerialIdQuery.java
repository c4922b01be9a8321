/*
 * Holds a reusable Room statement that deletes every widget_store row whose serial_id equals the
 * single bound argument.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

public final class DeleteBySerialIdQuery extends SharedSQLiteStatement {

    public DeleteBySerialIdQuery(WidgetDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "delete from widget_store where serial_id=?";
    }
}
