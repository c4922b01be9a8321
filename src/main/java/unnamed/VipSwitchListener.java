/*
 * Handles a switch toggle for a boolean style option. When the feature needs VIP and the stored
 * VIP info is not valid, it calls onInit with the style instead of saving. Otherwise the new
 * checked state is sent as boolean_switch_0 through notifyStyle.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.feature.CommTemplateBooleanSwitch0Feature;
import com.jalnezo.jni.RaccoonComm;

public final class VipSwitchListener implements CompoundButton.OnCheckedChangeListener {

  public final CommTemplateBooleanSwitch0Feature feature;
  public final WidgetStyle callback;

  public VipSwitchListener(CommTemplateBooleanSwitch0Feature feature, WidgetStyle callback) {
    this.feature = feature;
    this.callback = callback;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    CommTemplateBooleanSwitch0Feature feature = this.feature;
    if (feature.vipRequired && !RaccoonComm.validVip(VipInfoProvider.getVipInfo(feature.getContext()))) {
      feature.onInit(callback);
    } else {
      feature.notifyStyle("boolean_switch_0", isChecked);
    }
  }
}
