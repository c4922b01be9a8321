package unnamed;

/**
 * Stand-in for Material's circular indeterminate animator delegate (progress indicators, Material 1.3+; the
 * served Material 1.0.0 has none): the colour the indicator starts from and the indicator's colours.
 */
public class IndeterminateAnimation {

    /** Index into {@code spec.colors} of the current colour. */
    public int colorOffset;

    public Spec spec;

    /** The indicator's spec. */
    public static class Spec {
        public int[] colors;
    }
}
