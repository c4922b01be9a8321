/*
 * Implements the open-helper contract without ever opening a database. Most methods throw a
 * NullPointerException through `throw null`, and `getDelegate` returns null. The nested
 * transaction body has no members, and the nested transaction's only method, `close`, throws.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;

public final class StubOpenHelper implements SupportSQLiteOpenHelper, OpenHelperWrapper {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final SupportSQLiteOpenHelper getDelegate() {
        return null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    public final SupportSQLiteDatabase getReadableDatabase() {
        // Reading goes through the writable path, so it throws the same NullPointerException as
        // `getWritableDatabase`.
        return getWritableDatabase();
    }

    public static final class StubTransactionBody implements TransactionBody {
    }

    public static final class StubTransaction implements Transaction {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}
