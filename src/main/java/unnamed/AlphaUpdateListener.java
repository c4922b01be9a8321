/*
 * Copies each animation frame's value onto the end icon view's alpha, so the animator must produce
 * Float values or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final ClearTextEndIconDelegate textField;

  public AlphaUpdateListener(ClearTextEndIconDelegate textField) {
    this.textField = textField;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator it) {
    Object value = it.getAnimatedValue();
    textField.endIconView.setAlpha(((Float) value).floatValue());
  }
}
