package unnamed;

import android.os.Build;

import java.util.Locale;

/** What phone this is. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The maker, lower case ("xiaomi", "vivo", "huawei", "oppo" ...). */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT);
    }
}
