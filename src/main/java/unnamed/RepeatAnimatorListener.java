/*
 * On each repeat, advances the owner's colorOffset by four, wrapping at the colour count; with six
 * colours it goes 0, 4, 2, 0. colors must therefore be non-empty.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatAnimatorListener extends AnimatorListenerAdapter {
  public final IndeterminateAnimation owner;

  public RepeatAnimatorListener(IndeterminateAnimation owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
    super.onAnimationRepeat(animation);
    this.owner.colorOffset = (this.owner.colorOffset + 4) % this.owner.spec.colors.length;
  }
}
