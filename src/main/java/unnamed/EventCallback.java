package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A piece of work on an open database (Room's {@code db -> ...} function): its result, or null. */
public interface EventCallback {
    Object invoke(SupportSQLiteDatabase db);
}
