/*
 * Reports whether the usage-stats app op is allowed for this app's uid and package. It uses
 * unsafeCheckOpNoThrow from Android Q on and checkOpNoThrow before that.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** Whether the app holds the usage-access permission (app usage and network statistics). */
public final class UsageStatsChecker {
    private UsageStatsChecker() {
    }

    public static boolean hasPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Without the AppOps service there is no way to check, so the answer is no permission.
        if (appOps == null) {
            return false;
        }
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                : appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as not granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
