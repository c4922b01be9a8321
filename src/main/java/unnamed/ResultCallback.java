package unnamed;

/** A result callback's type (DeprecatedCallbacks extends it; no member is called). */
public interface ResultCallback {
}
