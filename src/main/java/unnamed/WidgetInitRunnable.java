package unnamed;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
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
                App app = App.instance;
                AppWidgetConfig.notifyAllWidgets();
                return;
            case 1:
                int value = WidgetDesignActivity.INIT_TOKEN;
                return;
        }
    }
}
