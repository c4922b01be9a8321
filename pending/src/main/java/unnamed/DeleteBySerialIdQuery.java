package unnamed;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

public final class DeleteBySerialIdQuery extends DatabaseQuery {

    public DeleteBySerialIdQuery(WidgetDatabase db) {
        super(db);
    }

    @Override
    public final String getSql() {
        return "delete from widget_store where serial_id=?";
    }
}
