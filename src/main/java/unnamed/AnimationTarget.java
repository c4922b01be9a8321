package unnamed;

/** What an animation drives: it gets each animated value (AnimatorUpdateHandler). */
public interface AnimationTarget {

    /**
     * Called with each new value while the animation runs.
     */
    void setAnimatedValue(float value);
}
