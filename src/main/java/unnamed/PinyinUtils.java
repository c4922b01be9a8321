package unnamed;

import android.util.DisplayMetrics;

import com.example.raccoon.dialogwidget.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;

/**
 * A grab-bag of small app helpers: widget folders, storage figures, sizes.
 */
public final class PinyinUtils {

    private PinyinUtils() {
    }

    /** Whether the app has notification access (its listener is enabled). */
    public static boolean hasNotificationListenerPermission(Context context) {
        // True only while the user has this package's listener enabled in the system settings.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** A widget's own folder, {@code files/widget/<serialId>} (the design page's getWidgetFilesDir). */
    public static File getWidgetDir(String serialId) {
        // Creates the folder, and files/widget with it, on every call; an existing folder is kept
        // as it is.
        File dir = new File(AppContextProvider.get().getFilesDir(), "widget/" + serialId);
        dir.mkdirs();
        return dir;
    }

    /** Free bytes of the internal storage (the data partition). */
    public static long getFreeBytes() {
        // Counts the bytes available to apps, not the raw free count, which includes reserved
        // blocks.
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** Size in bytes of the internal storage (the data partition). */
    public static long getTotalBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /** Puts {@code text} on the clipboard. */
    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
    }

    /** Whole days from the day of {@code start} to the day of {@code end} (ms; negative when end is earlier). */
    public static long daysBetween(long start, long end) {
        // Rounding absorbs days of 23 or 25 hours. Midnight to midnight across a spring clock
        // change is 23 h, and 23/24 rounds to 1.
        return Math.round((startOfDay(end) - startOfDay(start)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** Whether the moment (ms) falls on tomorrow. */
    public static boolean isTomorrow(long time) {
        // Tomorrow means the calendar day after today in the device's time zone, at any hour.
        return daysBetween(System.currentTimeMillis(), time) == 1;
    }

    private static long startOfDay(long time) {
        // Uses the default time zone, so day boundaries follow the device's clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A white filled rectangle with corners of {@code radius} dp (0..32), to be tinted. */
    public static int getRadiusBgRes(int radius) {
        // Clamped into the table: -5 gives the 0 dp shape and 40 gives the 32 dp one.
        int r = Math.max(0, Math.min(RADIUS_BGS.length - 1, radius));
        return RADIUS_BGS[r];
    }

    /**
     * The index is the radius in dp. There are 33 entries for 0..32, so the order must stay
     * ascending.
     */
    private static final int[] RADIUS_BGS = {
            R.drawable.comm_radius_bg_0, R.drawable.comm_radius_bg_1, R.drawable.comm_radius_bg_2,
            R.drawable.comm_radius_bg_3, R.drawable.comm_radius_bg_4, R.drawable.comm_radius_bg_5,
            R.drawable.comm_radius_bg_6, R.drawable.comm_radius_bg_7, R.drawable.comm_radius_bg_8,
            R.drawable.comm_radius_bg_9, R.drawable.comm_radius_bg_10, R.drawable.comm_radius_bg_11,
            R.drawable.comm_radius_bg_12, R.drawable.comm_radius_bg_13, R.drawable.comm_radius_bg_14,
            R.drawable.comm_radius_bg_15, R.drawable.comm_radius_bg_16, R.drawable.comm_radius_bg_17,
            R.drawable.comm_radius_bg_18, R.drawable.comm_radius_bg_19, R.drawable.comm_radius_bg_20,
            R.drawable.comm_radius_bg_21, R.drawable.comm_radius_bg_22, R.drawable.comm_radius_bg_23,
            R.drawable.comm_radius_bg_24, R.drawable.comm_radius_bg_25, R.drawable.comm_radius_bg_26,
            R.drawable.comm_radius_bg_27, R.drawable.comm_radius_bg_28, R.drawable.comm_radius_bg_29,
            R.drawable.comm_radius_bg_30, R.drawable.comm_radius_bg_31, R.drawable.comm_radius_bg_32,
    };

    /** {@code dp} in px. */
    public static int dp(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** The screen's {width, height} in px. */
    public static int[] screenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
