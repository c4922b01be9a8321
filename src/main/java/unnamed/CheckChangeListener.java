/*
 * Reacts to a feature's check box by kind. Only kind 0, the allow-custom-background box, is
 * handled, and any other kind does nothing.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature;
import com.jalnezo.jni.RaccoonComm;

/** A feature's check box with its style; {@code kind} selects the feature. */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final AbsVBFeature feature;
    public final WidgetStyle style;

    public CheckChangeListener(int kind, AbsVBFeature feature, WidgetStyle style) {
        this.kind = kind;
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: {
                CommAllowCustomBgFeature allow = (CommAllowCustomBgFeature) feature;
                // The state is compared with the style's value, with allow.checked passed as the
                // fallback. An equal state writes nothing, so setting the box from the style
                // starts no loop.
                if (isChecked == CommAllowCustomBgFeature.readAllowCustomBg(allow.getStyle(), allow.checked)) {
                    // the box was only brought in line with the style
                    return;
                }
                // A VIP-only option with no valid VIP for the user is not stored. The feature is
                // handed its unchanged style again instead.
                if (allow.vip && !RaccoonComm.validVip(VipInfoProvider.getUserId(allow.getContext()))) {
                    allow.onStyleChange(allow.getStyle());
                    return;
                }
                // Otherwise the new state goes into the style under allow_custom_bg.
                allow.notifyStyle("allow_custom_bg", isChecked);
                return;
            }
        }
    }
}
