/*
 * Comparator over files chosen by kind: 5 puts the most recently modified first with names
 * breaking ties, any other kind sorts by name alone.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files; {@code kind} 5 = newest first (last modified), otherwise by name. */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        switch (kind) {
            case 5: {
                // Comparing b before a reverses the order, so a file modified at 200 sorts before
                // one at 100.
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
            default:
                return a.getName().compareTo(b.getName());
        }
    }
}
