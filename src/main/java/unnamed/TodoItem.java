package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * A to-do of the four-quadrant widget (table {@code widget_todo} of WidgetTodoDatabase): its widget, its quadrant
 * (0..3), its text and whether it is done. {@code updatedAt} orders a quadrant's list: an undone item carries the
 * negated time it was last touched, so undone items come first, the newest first; a done one the time it was done.
 */
@Entity(tableName = "widget_todo", indices = {@Index(value = {"serial_id"})})
public class TodoItem {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id = UUID.randomUUID().toString();

    @NonNull
    @ColumnInfo(name = "serial_id")
    public String serialId = "";

    @ColumnInfo(name = "quadrant")
    public int quadrant;

    @NonNull
    @ColumnInfo(name = "title")
    public String title = "";

    /** 0: to do, 1: done. */
    @ColumnInfo(name = "status", defaultValue = "0")
    public int status;

    @ColumnInfo(name = "created_at")
    public long createdAt;

    @ColumnInfo(name = "updated_at")
    public long updatedAt;

    public TodoItem() {
    }

    /** A new item to do, now. */
    public static TodoItem create(String serialId, int quadrant, String title) {
        TodoItem item = new TodoItem();
        item.serialId = serialId;
        item.quadrant = quadrant;
        item.title = title;
        item.status = 0;
        item.createdAt = System.currentTimeMillis();
        item.updatedAt = -item.createdAt;
        return item;
    }
}
