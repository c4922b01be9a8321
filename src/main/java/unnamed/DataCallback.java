package unnamed;

import android.view.View;

/**
 * An action on an item of a list: the item, its view and position.
 */
public interface DataCallback {
    void onItemAction(Object item, View view, int position);
}
