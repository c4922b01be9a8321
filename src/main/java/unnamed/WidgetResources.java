package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * What a widget renders with: its context, its style, the night mode, and the home-screen widget it
 * renders for (0 for a preview inside the app).
 */
public class WidgetResources {
    public final Context context;
    public final WidgetStyle style;
    public final boolean night;
    public final String widgetSerialId;
    public final int systemWidgetId;

    public WidgetResources(Context context, WidgetStyle style, String widgetSerialId, int systemWidgetId) {
        this.context = context;
        this.style = style;
        this.widgetSerialId = widgetSerialId;
        this.systemWidgetId = systemWidgetId;
        this.night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public Context getContext() {
        return context;
    }

    public WidgetStyle getStyle() {
        return style;
    }

    public boolean isNight() {
        return night;
    }

    public int getSystemWidgetId() {
        return systemWidgetId;
    }

    /** Size of a widget whose home-screen size is not known (a preview inside the app), in dp. */
    private static final int PREVIEW_SIZE_DP = 110;

    /**
     * The most bytes the bitmaps of one render may take (the picture widgets shrink their photos below it);
     * set on first use from the screen size.
     */
    public static Long maxPixels;

    /** The same night flag under the name some widgets use. */
    public boolean isDark() {
        return night;
    }

    /** The widget's size on the home screen in px (its minimum width and height), or a preview's size. */
    public Point getWidgetSizePx() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = PREVIEW_SIZE_DP;
        int height = PREVIEW_SIZE_DP;
        if (systemWidgetId != 0) {
            Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(systemWidgetId);
            if (options != null) {
                width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
                height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
            }
        }
        return new Point(Math.max(1, Math.round(width * metrics.density)), Math.max(1, Math.round(height * metrics.density)));
    }

    /** The widget's own folder, {@code files/widget/<serialId>} (the design page's getWidgetFilesDir). */
    public File getWidgetFilesDir() {
        File dir = new File(context.getFilesDir(), "widget/" + widgetSerialId);
        dir.mkdirs();
        return dir;
    }

    /** The text colour of a widget drawn in night mode. */
    public int getNightColor() {
        return 0xE6FFFFFF;
    }

    /**
     * The widget's background colour: the style's {@code bg = "color://<argb>"}, else white (a dark grey at
     * night).
     */
    public int getBgColor() {
        String bg = style.get("", String.class, "bg");
        if (bg.startsWith("color://")) {
            String value = bg.substring("color://".length());
            try {
                return value.startsWith("#") ? Color.parseColor(value) : (int) Long.parseLong(value);
            } catch (IllegalArgumentException e) {
                // not a colour: the default below
            }
        }
        return night ? 0xFF2B2B2B : 0xFFFFFFFF;
    }

    /** The colour of a widget's icons: its text colour. */
    public int getIconColor() {
        return ViewFinder.textColor(this);
    }
}
