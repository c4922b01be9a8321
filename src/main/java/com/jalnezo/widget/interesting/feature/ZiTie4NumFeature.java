package com.jalnezo.widget.interesting.feature;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie4NumBinding;

import unnamed.WidgetStyle;

/**
 * The four characters of a copybook widget, typed into an edit text (at most 4) and stored as typed, String
 * {@code zitie_4_num}; an emptied text is stored empty (the widget then shows its grids only).
 */
public class ZiTie4NumFeature extends AbsVBFeature<AppwidgetInterestingViewFeatureZitie4NumBinding> {

    public static final String KEY = "zitie_4_num";
    /** What the feature shows while the style holds no text (字帖#1 and #3's own). */
    public static final String DEFAULT = "逢考必过";

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            saveText(s.toString());
        }
    };

    @Override
    public final void onInit(WidgetStyle style) {
        vb.zitieTextEt.removeTextChangedListener(textWatcher);
        onStyleChange(style);
        vb.zitieTextEt.addTextChangedListener(textWatcher);
    }

    public final void saveText(String text) {
        String value = text.trim();
        if (!value.equals(getStyle().get(null, String.class, KEY))) {
            notifyStyle(KEY, value);
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        String text = get(style, DEFAULT);
        if (!text.equals(vb.zitieTextEt.getText().toString().trim())) {
            vb.zitieTextEt.setText(text);
            vb.zitieTextEt.setSelection(vb.zitieTextEt.length());
        }
    }

    /** The stored characters, or {@code def} while none were typed. */
    public static String get(WidgetStyle style, String def) {
        return style.get(def, String.class, KEY);
    }
}
