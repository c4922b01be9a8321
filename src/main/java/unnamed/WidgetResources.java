package unnamed;

import android.content.Context;
import android.content.res.Configuration;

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
}
