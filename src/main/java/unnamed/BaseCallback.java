package unnamed;

/** A callback's common type (CallbackAlias extends it; no member is called). */
public interface BaseCallback {
}
