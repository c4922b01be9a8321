/*
 * Handles radio-button changes for a widget style feature. The type field chooses the handling,
 * and only type 0 has behavior, treating the feature as a CommTemplateBoolean2Feature. For that
 * type, a VIP-only feature without valid VIP is re-initialised with the callback, which resets the
 * selection. Otherwise the show or hide button sets the boolean_2 style to true or false.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean2Feature;
import com.jalnezo.jni.RaccoonComm;

public final class StyleRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final AbsVBFeature feature;
    public final WidgetStyle callback;

    public StyleRadioListener(AbsVBFeature feature,
                              WidgetStyle callback, int type) {
        this.type = type;
        this.feature = feature;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any type other than 0 makes the listener ignore every change.
        switch (type) {
            case 0: {
                // Type 0 needs feature to be a CommTemplateBoolean2Feature, or the cast throws
                // ClassCastException.
                CommTemplateBoolean2Feature feature1 = (CommTemplateBoolean2Feature) feature;
                if (feature1.needVip && !RaccoonComm.validVip(VipInfoProvider.getVipInfo(feature1.getContext()))) {
                    // vip未生效
                    feature1.onInit(callback);
                } else if (i == com.example.raccoon.dialogwidget.R.id.template_boolean2_show_rb) {
                    feature1.notifyStyle("boolean_2", Boolean.TRUE);
                } else if (i == com.example.raccoon.dialogwidget.R.id.template_boolean2_hide_rb) {
                    feature1.notifyStyle("boolean_2", Boolean.FALSE);
                }
                break;
            }
        }
    }
}
