/*
 * Makes the text input layout's end icon visible as soon as the animation starts, so the icon is
 * already shown for the animation's first frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconShowListener extends AnimatorListenerAdapter {

  public final ClearTextEndIconDelegate textField;

  public EndIconShowListener(ClearTextEndIconDelegate textField) {
    this.textField = textField;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    textField.textInputLayout.setEndIconVisible(true);
  }
}
