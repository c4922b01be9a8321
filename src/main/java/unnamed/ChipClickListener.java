/*
 * Chip kind 0 calls setBgColor with a transparent colour. Kind 1 writes a style map that clears
 * bg, and any other kind does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;

import java.util.HashMap;

/** The chips of {@link CommBgColorFeature}: 0 = transparent, 1 = reset to the widget's own background. */
public final class ChipClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChipClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((CommBgColorFeature) target).setBgColor(Color.TRANSPARENT);
                return;
            case 1: {
                CommBgColorFeature feature = (CommBgColorFeature) target;
                // Both entries go out in one notifyStyle call, so the reset is a single style
                // change.
                HashMap<String, Object> map = new HashMap<>();
                // no "bg": the widget draws its default background
                map.put("bg", null);
                // A stored alpha of 0 (readAlpha falls back to 255) would hide the default
                // background. For example, alpha 0 gives a map of bg null plus bg_alpha 255.
                if (CommBgAlphaFeature.readAlpha(feature.getStyle(), 255) == 0) {
                    map.put("bg_alpha", 255);
                }
                feature.notifyStyle(map);
                return;
            }
        }
    }
}
