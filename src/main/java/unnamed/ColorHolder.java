package unnamed;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/** Owner of a colour listener type that the dispatcher classes implement. */
public interface ColorHolder {

    interface ColorListener extends ColorListPickerView.ColorPickListener {
    }
}
