package unnamed;

import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;

/** Draws every home-screen widget of the app again (after a setting that changes how they all look). */
public final class WidgetRefresher {
    private WidgetRefresher() {
    }

    public static void refreshAll() {
        AppWidgetConfig.notifyAllWidgets();
    }
}
