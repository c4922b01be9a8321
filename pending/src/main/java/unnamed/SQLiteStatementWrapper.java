package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteStatementWrapper implements StatementBinder {
    public final SQLiteProgram program;

    public SQLiteStatementWrapper(final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void close() {
        this.program.close();
    }

    @Override
    public final void bindString(final int n, final String s) {
        this.program.bindString(n, s);
    }

    @Override
    public final void bindDouble(final double n, final int n2) {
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
}
