package unnamed;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * Edits the style of the widget on the design page.
 */
public final class StyleEditor {
    private final String serialId;
    private final Runnable onReset;

    public StyleEditor(String serialId, Runnable onReset) {
        this.serialId = serialId;
        this.onReset = onReset;
    }

    /** Back to the widget's default style. */
    public void resetStyle() {
        AppWidgetCenter.get().saveWidgetStyle(serialId, new WidgetStyle());
        onReset.run();
    }
}
