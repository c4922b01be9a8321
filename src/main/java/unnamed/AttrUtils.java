package unnamed;

import java.util.Locale;

/** Small formatting and view helpers. */
public final class AttrUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

    private AttrUtils() {
    }

    /** A byte count as {value, unit} in 1024 steps, e.g. {"1.25", "GB"} (two decimals above bytes). */
    public static kotlin.Pair<String, String> formatTraffic(long bytes) {
        if (bytes < 1024) {
            return new kotlin.Pair<>(String.valueOf(Math.max(0, bytes)), UNITS[0]);
        }
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new kotlin.Pair<>(String.format(Locale.US, "%.2f", size), UNITS[unit]);
    }

    /** The text URL-encoded (UTF-8), for a query parameter. */
    public static String encodeUrl(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A duration (ms) as "N小时M分钟", "M分钟" or "N秒". */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        if (minutes > 0) {
            return minutes + "分钟";
        }
        return seconds + "秒";
    }

    /** The picture at that URL, downloaded and decoded on the calling thread; null when it cannot be had. */
    public static android.graphics.Bitmap loadBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        java.net.HttpURLConnection connection = null;
        try {
            connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (java.io.InputStream in = connection.getInputStream()) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        } catch (java.io.IOException | RuntimeException e) {
            AppLog.error("loadBitmap " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A byte count in 1024 steps, e.g. {@code 512 B}, {@code 1.5 KB}, {@code 118.2 GB} (one decimal above bytes). */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " " + UNITS[0];
        }
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, UNITS[unit]);
    }

    /** Focuses the edit text and opens the soft keyboard on it (once it is laid out, e.g. in a dialog just shown). */
    public static void showSoftInput(final android.widget.EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        editText.post(new Runnable() {
            @Override
            public void run() {
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                        editText.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public static void showKeyboard(android.widget.EditText editText) {
        showSoftInput(editText);
    }
}
