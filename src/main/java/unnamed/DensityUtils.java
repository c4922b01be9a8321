/*
 * Converts dp to pixels; both methods hand the work to PinyinUtils.dpToPx, the int one widening dp
 * to float.
 */
package unnamed;

import android.content.Context;

/** dp / px conversions. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return PinyinUtils.dpToPx(context, dp);
    }
}
