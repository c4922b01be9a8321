package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconShowListener extends AnimatorListenerAdapter {

  public final com.google.android.material.textfield.u370 textField;

  public EndIconShowListener(com.google.android.material.textfield.u370 textField) {
    this.textField = textField;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    textField.Ͱ.setEndIconVisible(true);
  }
}
