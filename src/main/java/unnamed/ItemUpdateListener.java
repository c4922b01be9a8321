/*
 * Callback that receives a position together with the old and new strings at it.
 */
package unnamed;

public interface ItemUpdateListener {
    void onUpdate(int position, String oldItem, String newItem);
}
