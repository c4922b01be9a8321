package unnamed;

/** String building helpers. */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** A builder holding {@code first} then {@code second}, to append more to. */
    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
