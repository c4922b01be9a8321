package unnamed;

import android.content.Context;
import android.content.Intent;

import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Date;

/**
 * Grab-bag helpers. The background-alpha seek bar runs 0..100 ("progress") while the style stores the alpha 0..255.
 */
public final class FileAlphaUtils {

    private FileAlphaUtils() {
    }

    /** The moment of a lunar-java date (its year..second in the default time zone). */
    public static Date toDate(Solar solar) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(solar.getYear(), solar.getMonth() - 1, solar.getDay(), solar.getHour(), solar.getMinute(),
                solar.getSecond());
        return calendar.getTime();
    }

    /** The boot discount is offered to users who have had the app this long ... */
    public static final long DISCOUNT_AFTER_INSTALL_MS = 3L * 24 * 60 * 60 * 1000;
    /** ... not again this soon after they closed it ... */
    public static final long DISCOUNT_AGAIN_AFTER_MS = 7L * 24 * 60 * 60 * 1000;
    /** ... and only while the check that they have bought nothing is this fresh. */
    public static final long PURCHASE_CHECK_VALID_MS = 24L * 60 * 60 * 1000;

    /**
     * Whether MainActivity offers the boot discount (PurchaseDialog) at {@code now}: the app was installed at
     * {@code installTime} at least {@link #DISCOUNT_AFTER_INSTALL_MS} ago, the user did not close the offer
     * ({@code bootUserPurchaseTime}, 0 = never) within {@link #DISCOUNT_AGAIN_AFTER_MS}, and the last purchase
     * check found no purchase ({@code lastCheckPurchaseTime}, 0 = unknown or a VIP) within
     * {@link #PURCHASE_CHECK_VALID_MS}.
     */
    public static boolean shouldShowDiscount(long now, long installTime, long bootUserPurchaseTime, long lastCheckPurchaseTime) {
        if (installTime <= 0 || now - installTime < DISCOUNT_AFTER_INSTALL_MS) {
            return false;
        }
        if (bootUserPurchaseTime > 0 && now - bootUserPurchaseTime < DISCOUNT_AGAIN_AFTER_MS) {
            return false;
        }
        return lastCheckPurchaseTime > 0 && lastCheckPurchaseTime <= now
                && now - lastCheckPurchaseTime < PURCHASE_CHECK_VALID_MS;
    }

    /** Opens the VIP shop (PurchaseActivity) from the boot discount. */
    public static Intent createPurchaseIntent(Context context) {
        return new Intent().setClassName(context, "com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity")
                .putExtra("from", "boot_discount");
    }

    /** A comma-joined style value → its items; "" → no items. */
    public static String[] split(String text) {
        if (text == null || text.isEmpty()) {
            return new String[0];
        }
        return text.split(",");
    }

    /** Items → one comma-joined style value (the inverse of {@link #split}). */
    public static String join(java.util.List<String> items) {
        return String.join(",", items);
    }

    /** Seek-bar progress 0..100 → alpha 0..255. */
    public static int progressToAlpha(int progress) {
        int p = Math.max(0, Math.min(100, progress));
        return Math.round(p * 255f / 100f);
    }

    /** Alpha 0..255 → seek-bar progress 0..100. */
    public static int alphaToProgress(int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        return Math.round(a * 100f / 255f);
    }

    /** The text colour (black or white) that reads best on {@code color}; see ContrastColorUtils. */
    public static int contrastColor(int color) {
        return ContrastColorUtils.contrastOf(color);
    }

    public static int alphaColor(int color) {
        return ContrastColorUtils.contrastOf(color);
    }

    /** Makes the folder (and its parents) unless it exists. */
    public static void ensureDir(java.io.File dir) throws java.io.IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
    }

    /** Copies {@code from} to {@code to} (replacing it), making {@code to}'s folder if need be. */
    public static void copyFile(java.io.File from, java.io.File to) throws java.io.IOException {
        java.io.File parent = to.getParentFile();
        if (parent != null) {
            ensureDir(parent);
        }
        try (java.io.InputStream in = new java.io.FileInputStream(from);
             java.io.OutputStream out = new java.io.FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The first moment of a range. */
    public static Date getStartDate(DateRange range) {
        return range.start;
    }

    /** The last moment of a range. */
    public static Date getEndDate(DateRange range) {
        return range.end;
    }

    /** {@code start..end} cut into consecutive ranges of {@code hours} hours (the last one ends at {@code end}). */
    public static java.util.ArrayList<DateRange> splitRange(Date start, Date end, int hours) {
        java.util.ArrayList<DateRange> ranges = new java.util.ArrayList<>();
        long step = hours * 60L * 60 * 1000;
        for (long from = start.getTime(); from <= end.getTime(); from += step) {
            ranges.add(new DateRange(new Date(from), new Date(Math.min(from + step - 1, end.getTime()))));
        }
        return ranges;
    }
}
