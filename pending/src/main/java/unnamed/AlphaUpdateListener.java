package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final com.google.android.material.textfield.u370 textField;

  public AlphaUpdateListener(com.google.android.material.textfield.u370 textField) {
    this.textField = textField;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator it) {
    Object value = it.getAnimatedValue();
    textField.Ͳ.setAlpha(((Float) value).floatValue());
  }
}
