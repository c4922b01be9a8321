/*
 * Animation listener that forwards each frame to HomeFragmentAdapter.animateHome together with the
 * adapter, the view and four fixed integer constants. It holds no state beyond the two references
 * it was built with.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragmentAdapter;

public final class HomeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeFragmentAdapter adapter;
    public final View view;

    public HomeAnimatorUpdateListener(final HomeFragmentAdapter adapter, final View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        // The same four constants are passed on every frame, so changing them means editing this
        // call.
        HomeFragmentAdapter.animateHome(this.adapter, -6724662, -1741418, -6803, -10237185, this.view, animator);
    }
}
