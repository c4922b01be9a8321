/*
 * Gives Room the update statement and parameter binding for target_item rows. Room takes the SQL
 * from createQuery and calls bind for each entity. bind fills placeholders 1 to 8 with the new
 * column values and placeholder 9 with the id that selects the row. Because the same id fills both
 * the SET slot and the WHERE slot, the row keeps its id while every other column takes the
 * entity's values.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

public final class TargetItemUpdater extends EntityDeletionOrUpdateAdapter<Object> {
    public TargetItemUpdater(TargetWidgetDatabase targetWidgetDatabase) {
        super(targetWidgetDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any other row that would break a uniqueness constraint
        // during the update, instead of failing the statement.
        return "UPDATE OR REPLACE `target_item` SET `id` = ?,`widget_serial_id` = ?,`title` = ?,`encourage` = ?,`unit` = ?,`target_num` = ?,`current_num` = ?,`create_time` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement transactionBody, Object obj) {
        // obj must be a TargetItem, or the cast throws ClassCastException.
        TargetItem targetItem = (TargetItem) obj;
        String str = targetItem.id;
        // Nullable strings bind NULL explicitly; a null id also binds NULL in slot 9, where WHERE
        // id = NULL matches no row, so nothing is updated.
        if (str == null) {
            transactionBody.bindNull(1);
        } else {
            transactionBody.bindString(1, str);
        }
        String str2 = targetItem.widgetSerialId;
        if (str2 == null) {
            transactionBody.bindNull(2);
        } else {
            transactionBody.bindString(2, str2);
        }
        String str3 = targetItem.title;
        if (str3 == null) {
            transactionBody.bindNull(3);
        } else {
            transactionBody.bindString(3, str3);
        }
        String str4 = targetItem.encourage;
        if (str4 == null) {
            transactionBody.bindNull(4);
        } else {
            transactionBody.bindString(4, str4);
        }
        String str5 = targetItem.unit;
        if (str5 == null) {
            transactionBody.bindNull(5);
        } else {
            transactionBody.bindString(5, str5);
        }
        // Numeric fields are bound as longs with no null handling.
        transactionBody.bindLong(6, targetItem.targetNum);
        transactionBody.bindLong(7, targetItem.currentNum);
        transactionBody.bindLong(8, targetItem.createTime);
        // Slot 9 is the WHERE key; it is read again from id, so it equals the value written in
        // slot 1.
        String str6 = targetItem.id;
        if (str6 == null) {
            transactionBody.bindNull(9);
        } else {
            transactionBody.bindString(9, str6);
        }
    }
}
