package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean2Feature;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature;

import java.util.HashMap;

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
        switch (type) {
            case 0: {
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
            default: {
                Analog2222StyleFeature feature1 = (Analog2222StyleFeature) feature;
                if (i == R.id.clock_style_1111_show_rb) {
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("analog_2222_style", Boolean.TRUE);
                    props.put("bg", "color://-1");
                    props.put("bg_alpha", 255);
                    feature1.notifyStyle(props);
                } else if (i == R.id.clock_style_1111_hide_rb) {
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("analog_2222_style", Boolean.FALSE);
                    props.put("bg", "color://" + 0x212121);
                    props.put("bg_alpha", 0xff);
                    feature1.notifyStyle(props);
                }
            }
        }
    }
}
