/*
 * Runs once when the main thread's message queue goes idle. First it disables StartupTask if the
 * environment is ready. Then, if notification-listener access is granted, it disables and
 * re-enables the listener service component. Returning false removes the handler after this single
 * run.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.MessageQueue;
import android.util.Log;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

public final class NotificationRebindIdleHandler implements MessageQueue.IdleHandler {

    public NotificationRebindIdleHandler(App app) {
        this.app = app;
    }

    public final App app;

    public boolean queueIdle() {
        if (AppEnvironment.isReady()) {
            app.getManager(StartupTask.class).setEnabled(false);
        }
        try {
            boolean hasPermission = PinyinUtils.hasNotificationListenerPermission(app);
            AppLog.log(Log.DEBUG, "App", "hasNotificationListenerPermission=" + hasPermission);
            if (hasPermission) {
                // Toggle the component off and on so the system rebinds the listener service
                AppLog.info("rebind NotificationListenerService");
                PackageManager pm = app.getPackageManager();
                ComponentName componentName = new ComponentName(app, CommNotificationListenerService.class);
                // DONT_KILL_APP keeps the app process running while the component state flips.
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Throwable e) {
            AppLog.log(Log.ERROR, "notification rebind service", e.getLocalizedMessage());
        }
        return false;
    }
}
