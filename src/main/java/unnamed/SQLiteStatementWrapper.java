/*
 * Adapts a framework SQLiteProgram to the androidx SupportSQLiteProgram interface by forwarding
 * every call unchanged. Indices are SQLite's 1-based parameter positions.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public class SQLiteStatementWrapper implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SQLiteStatementWrapper(final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void close() {
        // Closing the wrapper closes the wrapped program, so it must not be used afterwards.
        this.program.close();
    }

    @Override
    public final void bindString(final int n, final String s) {
        this.program.bindString(n, s);
    }

    @Override
    public final void bindDouble(final int n2, final double n) {
        // Here n2 is the parameter index and n the value, the reverse of the naming in the sibling
        // methods.
        this.program.bindDouble(n2, n);
    }

    @Override
    public final void bindNull(final int n) {
        this.program.bindNull(n);
    }

    @Override
    public final void bindLong(final int n, final long n2) {
        this.program.bindLong(n, n2);
    }

    @Override
    public final void bindBlob(final int n, final byte[] array) {
        this.program.bindBlob(n, array);
    }

    @Override
    public final void clearBindings() {
        // Resets all bound parameters to null.
        this.program.clearBindings();
    }
}
