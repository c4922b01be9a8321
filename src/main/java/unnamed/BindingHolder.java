package unnamed;

import android.view.View;

/**
 * A view binding: the views of one inflated layout, held by their ids.
 */
public interface BindingHolder {
    View getRoot();
}
