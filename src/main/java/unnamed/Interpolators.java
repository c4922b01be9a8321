/*
 * Holds one LinearInterpolator in a static field for shared use; the private constructor stops
 * instantiation.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

/** Shared interpolators. */
public final class Interpolators {

    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    private Interpolators() {
    }
}
