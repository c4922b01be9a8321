package unnamed;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context themed with a Material theme overlay, which it remembers ({@link ThemeOverlayUtils}). */
public class ThemeOverlayContext extends ContextThemeWrapper {

    public final int overlayResId;

    public ThemeOverlayContext(Context base, int overlayResId) {
        super(base, overlayResId);
        this.overlayResId = overlayResId;
    }
}
