package unnamed;

import java.io.Closeable;

/** An open database session (StubOpenHelper.StubTransaction closes it). */
public interface Transaction extends Closeable {
}
