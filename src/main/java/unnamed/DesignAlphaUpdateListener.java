/*
 * Fades the window of the activity that the held design screen returns: on each animator frame,
 * the animated float becomes the window alpha, and dimming behind the window stays switched on.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

public final class DesignAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WidgetDesignActivity activity;

    public DesignAlphaUpdateListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Activity activity;
        activity = this.activity.getActivity();
        // Frames that arrive while getActivity() returns null are skipped, so no window is
        // touched.
        if (activity != null) {

            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();

            // The animator must produce Float values, because the cast throws ClassCastException
            // for any other boxed type. setAttributes writes the edited params back to the window.
            attributes.alpha = (float) valueAnimator.getAnimatedValue();
            window.setAttributes(attributes);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
