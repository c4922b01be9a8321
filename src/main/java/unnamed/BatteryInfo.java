package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/** The battery as the last ACTION_BATTERY_CHANGED broadcast told it. */
public final class BatteryInfo {
    /** For a temperature in °C ({@code temperature / 10.0}): at most one decimal. */
    public static final NumberFormat temperatureFormat = new DecimalFormat("0.#");

    /** Charge in percent, 0..100. */
    public final int level;
    /** Temperature in tenths of a degree Celsius. */
    public final int temperature;
    /** One of BatteryManager.BATTERY_STATUS_*. */
    public final int status;

    public BatteryInfo(int level, int temperature, int status) {
        this.level = level;
        this.temperature = temperature;
        this.status = status;
    }

    /** From an ACTION_BATTERY_CHANGED intent; null gives an unknown battery (0 %, 0 °C). */
    public static BatteryInfo from(Intent intent) {
        if (intent == null) {
            return new BatteryInfo(0, 0, BatteryManager.BATTERY_STATUS_UNKNOWN);
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = scale > 0 ? Math.round(level * 100f / scale) : level;
        return new BatteryInfo(percent, intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
    }
}
