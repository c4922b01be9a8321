/*
 * Merges ActionCallback and ResultCallback into one deprecated type that adds no methods.
 */
package unnamed;

@Deprecated
public interface DeprecatedCallbacks extends ActionCallback, ResultCallback {
}
