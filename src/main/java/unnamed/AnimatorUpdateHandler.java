/*
 * Forwards every ValueAnimator frame to the owning AnimationTarget as a float value.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public AnimatorUpdateHandler(AnimationTarget owner) {
        this.owner = owner;
    }

    public final AnimationTarget owner;

    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Assumes a float-valued animator; any other value type throws ClassCastException here.
        float animatedValue = (float) animation.getAnimatedValue();
        owner.setAnimatedValue(animatedValue);
    }
}
