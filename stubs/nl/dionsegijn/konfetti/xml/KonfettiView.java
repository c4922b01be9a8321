/*
 * Stand-in for nl.dionsegijn:konfetti-xml's KonfettiView (the confetti overlay of the "My" tab): the
 * library needs konfetti-core, which Maven Central does not serve. This view is an empty overlay that lets
 * touches through; nothing in this app starts confetti on it.
 */
package nl.dionsegijn.konfetti.xml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike konfetti's KonfettiView, this view draws nothing and cannot start confetti.
 */
public class KonfettiView extends View {

    public KonfettiView(Context context) {
        super(context);
    }

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KonfettiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
