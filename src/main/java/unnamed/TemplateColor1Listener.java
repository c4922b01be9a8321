/*
 * A colour listener for template colour 1, selected by a type code. Type 0 sends a style map
 * through notifyStyle, and other types call setTemplateColor directly.
 */
package unnamed;

import android.graphics.Color;

import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import java.util.HashMap;

public final class TemplateColor1Listener implements ColorListPickerView.ColorPickListener, ColorChooser.ItemListener {

  public final int type;
  public final CommTemplateColor1Feature feature;

  public TemplateColor1Listener(CommTemplateColor1Feature feature, int type) {
    this.type = type;
    this.feature = feature;
  }

  @Override
  public void onColorPicked(int color) {
    int type = this.type;
    CommTemplateColor1Feature feature = this.feature;
    switch (type) {
      case 0:
        // The map stores the colour plus an alpha of 0 when the colour is fully transparent and
        // 255 otherwise; for example, 0x00FF0000 gives 0 while 0x80FF0000 gives 255.
        if (Color.alpha(color) == 0) {
          HashMap<String, Object> map = new HashMap<>();
          map.put("template_color_1", color);
          map.put("template_color_alpha_1", 0);
          feature.notifyStyle(map);
        } else {
          HashMap<String, Object> map = new HashMap<>();
          map.put("template_color_1", color);
          map.put("template_color_alpha_1", 255);
          feature.notifyStyle(map);
        }
        break;
      default:
        feature.setTemplateColor(color);
        break;
    }
  }
}
