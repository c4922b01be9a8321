package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A widget on the home screen (table widget_store): the system widget id and the serial id it shows.
 */
@Entity(tableName = "widget_store")
public class WidgetEntity {
    /**
     * The system widget id is the key, so each home-screen widget has at most one row.
     */
    @PrimaryKey
    @ColumnInfo(name = "app_widget_id")
    public int appWidgetId;
    @ColumnInfo(name = "serial_id")
    public String serialId;

    /**
     * This no-argument constructor and the public fields let Room build rows.
     */
    public WidgetEntity() {
    }

    public WidgetEntity(int appWidgetId, String serialId) {
        this.appWidgetId = appWidgetId;
        this.serialId = serialId;
    }
}
