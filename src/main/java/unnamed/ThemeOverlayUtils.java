/*
 * Wraps a context in a ThemeOverlayContext when the attributes or default style name a
 * materialThemeOverlay. The view's own theme attribute is then reapplied on top, so it wins over
 * the overlay. The original context is returned when no overlay is set or the same overlay id is
 * already applied, which prevents repeated wrapping.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.example.raccoon.dialogwidget.R;

public final class ThemeOverlayUtils {

    /**
     * Index 0 is android:theme and index 1 the app theme attribute; the android one is used when
     * both are set.
     */
    public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
    private static final int MATERIAL_THEME_OVERLAY_IDX = 0;
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResourceId = a.getResourceId(MATERIAL_THEME_OVERLAY_IDX, 0);
        a.recycle();
        // Only the immediate context is checked for the same overlay id.
        boolean wasOverlayApplied =
                context instanceof ThemeOverlayContext
                        && ((ThemeOverlayContext) context).overlayResId == themeOverlayResourceId;
        if (themeOverlayResourceId != 0 && !wasOverlayApplied) {
            ThemeOverlayContext overlayContext = new ThemeOverlayContext(context, themeOverlayResourceId);
            TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeResourceId = themeAttributes.getResourceId(0, 0);
            int fallbackThemeResourceId = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();
            if (themeResourceId == 0) {
                themeResourceId = fallbackThemeResourceId;
            }
            if (themeResourceId != 0) {
                // Forcing the style lets the view's theme values replace those from the overlay.
                overlayContext.getTheme().applyStyle(themeResourceId, true);
            }
            return overlayContext;
        }
        return context;
    }
}
