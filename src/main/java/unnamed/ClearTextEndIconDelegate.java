package unnamed;

import android.view.View;

/**
 * Stand-in for Material's clear-text end icon delegate (ClearTextEndIconDelegate, Material 1.1+; the served
 * Material 1.0.0 has no end icons): the text field's layout and its end icon.
 */
public class ClearTextEndIconDelegate {

    public final EndIconLayout textInputLayout;

    public final View endIconView;

    public ClearTextEndIconDelegate(EndIconLayout textInputLayout, View endIconView) {
        this.textInputLayout = textInputLayout;
        this.endIconView = endIconView;
    }

    /** The layout's end icon switch (TextInputLayout.setEndIconVisible in Material 1.1+). */
    public interface EndIconLayout {
        void setEndIconVisible(boolean visible);
    }
}
