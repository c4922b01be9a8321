/*
 * Turns a checked radio button into one of three gravities (top-left, centre or bottom-right) and
 * passes it to the feature's notifyStyle under the android_square_gravity key. It first compares
 * the gravity with the one the feature's style already holds, falling back to the feature's own
 * gravity field, so checking the button that matches the style writes nothing.
 */
package unnamed;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature;

/**
 * The content-position radio group of {@link CommAndroidSquareGravityFeature}: the checked button becomes the
 * gravity stored under {@code android_square_gravity}.
 */
public final class GravityCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CommAndroidSquareGravityFeature feature;
    public final WidgetStyle style;
    public final int kind;

    public GravityCheckListener(CommAndroidSquareGravityFeature feature, WidgetStyle style, int kind) {
        this.feature = feature;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int gravity;
        if (checkedId == R.id.android_top_let_rb) {
            gravity = Gravity.TOP | Gravity.LEFT;
        } else if (checkedId == R.id.android_center_rb) {
            gravity = Gravity.CENTER;
        } else if (checkedId == R.id.android_bottom_right_rb) {
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            // Any other id, including the -1 a RadioGroup reports when its check is cleared,
            // leaves the style untouched.
            return;
        }
        if (gravity == CommAndroidSquareGravityFeature.readGravityOr(feature.getStyle(), feature.gravity)) {
            // the view was only brought in line with the style
            return;
        }
        feature.notifyStyle("android_square_gravity", gravity);
    }
}
