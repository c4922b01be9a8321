/*
 * Marker interface that adds no members to BaseCallback, only another name for it.
 */
package unnamed;

public interface CallbackAlias extends BaseCallback {
}
