package unnamed;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/** Owner of a colour listener type that {@link TemplateColor0Listener} implements. */
public interface ColorPanel {

    interface ColorListener extends ColorListPickerView.ColorPickListener {
    }
}
