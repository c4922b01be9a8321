/*
 * A colour listener that passes a picked colour to the feature's setTemplateColor. The type code
 * is stored and switched on, but type 0 and every other type make the same call.
 */
package unnamed;

import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

public final class TemplateColor0Listener implements ColorListPickerView.ColorPickListener, ColorPanel.ColorListener {

  public final int type;
  public final CommTemplateColor0Feature feature;

  public TemplateColor0Listener(CommTemplateColor0Feature feature, int type) {
    this.type = type;
    this.feature = feature;
  }

  @Override
  public void onColorPicked(int color) {
    int type = this.type;
    switch (type) {
      case 0:
        feature.setTemplateColor(color);
        break;
      default:
        feature.setTemplateColor(color);
        break;
    }
  }
}
