package unnamed;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/** Owner of a colour listener type that {@link TemplateColor1Listener} implements. */
public interface ColorChooser {

    interface ItemListener extends ColorListPickerView.ColorPickListener {
    }
}
