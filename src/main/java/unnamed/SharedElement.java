package unnamed;

import android.view.View;

/**
 * A view shared by two screens during the transition between them, and its transition name.
 */
public final class SharedElement {
    public final View first;
    public final String second;

    public SharedElement(View view, String transitionName) {
        this.first = view;
        this.second = transitionName;
    }
}
