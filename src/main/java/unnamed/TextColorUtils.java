package unnamed;

import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;

/**
 * A widget's text colour: the style's font colour, else the default text colour of the theme (white at
 * night, {@link ColorUtils#defaultColor()} by day).
 */
public final class TextColorUtils {
    private TextColorUtils() {
    }

    public static int textColorOf(WidgetResources res) {
        return CommFontColorFeature.readColor(res.style, res.night ? 0xFFFFFFFF : ColorUtils.defaultColor());
    }

    public static int getTextColor(WidgetResources res) {
        return textColorOf(res);
    }
}
