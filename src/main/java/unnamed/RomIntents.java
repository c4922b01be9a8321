package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Screens of the phone's system (ROM) the app sends the user to. */
public final class RomIntents {
    private RomIntents() {
    }

    public static String getManufacturer() {
        return DeviceInfo.getManufacturer();
    }

    /** The system's page of this app (its permissions among others). */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
