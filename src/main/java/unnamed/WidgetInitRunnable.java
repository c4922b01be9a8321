/*
 * Runnable chosen by action code: 0 calls AppWidgetConfig.notifyAllWidgets, while 1 and any other
 * code do nothing.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;

public final class WidgetInitRunnable implements Runnable {

    public final int action;

    public WidgetInitRunnable(int action) {
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                AppWidgetConfig.notifyAllWidgets();
                return;
            case 1:
                return;
        }
    }
}
