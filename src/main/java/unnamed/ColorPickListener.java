package unnamed;

import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

/** A colour picked in a feature's inline colour list; {@code kind} selects the feature. */
public final class ColorPickListener implements ColorListPickerView.ColorPickListener {
    public final Object target;
    public final int kind;

    public ColorPickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onColorPicked(int color) {
        switch (kind) {
            case 0:
                ((CommBgColorFeature) target).setBgColor(color);
                return;
        }
    }
}
