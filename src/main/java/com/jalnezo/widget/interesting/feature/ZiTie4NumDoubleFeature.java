/*
 * Keeps two edit texts and two style keys in step in both directions. Typing runs a watcher into
 * saveText, which stores the trimmed text only when it differs from the stored value. A style
 * change runs onStyleChange into show, which rewrites a field only when its trimmed text differs.
 * Because each side compares before acting, a write from one side stops after one round. onInit
 * fills the fields while the watchers are detached, then attaches the watchers and the swap click.
 */
package com.jalnezo.widget.interesting.feature;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie4NumDoubleBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.WidgetClickListener;
import unnamed.WidgetStyle;

/**
 * The two four-character words of 字帖#4, the front one and the back one, each typed into an edit text and
 * stored as typed (String {@code zitie_4_num_double_0} and {@code zitie_4_num_double_1}); the swap button
 * ({@code WidgetClickListener} 6, {@link #onToggleClick}) exchanges them.
 */
public class ZiTie4NumDoubleFeature extends AbsVBFeature<AppwidgetInterestingViewFeatureZitie4NumDoubleBinding> {

    public static final String KEY_FRONT = "zitie_4_num_double_0";
    public static final String KEY_BACK = "zitie_4_num_double_1";
    /** What the feature shows while the style holds no words (字帖#4's own). */
    public static final String DEFAULT_FRONT = "创造价值";
    public static final String DEFAULT_BACK = "早点下班";

    /**
     * Each watcher is a field, so the same instance can be removed and added again in onInit.
     */
    private final TextWatcher frontWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            saveText(KEY_FRONT, s.toString());
        }
    };

    private final TextWatcher backWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            saveText(KEY_BACK, s.toString());
        }
    };

    @Override
    public final void onInit(WidgetStyle style) {
        // Removing the watchers first keeps the initial fill below from being saved back. It also
        // keeps a repeated onInit from attaching the same watcher twice.
        vb.zitieFrontEt.removeTextChangedListener(frontWatcher);
        vb.zitieBackEt.removeTextChangedListener(backWatcher);
        onStyleChange(style);
        vb.zitieFrontEt.addTextChangedListener(frontWatcher);
        vb.zitieBackEt.addTextChangedListener(backWatcher);
        vb.zitieSwapTv.setOnClickListener(new WidgetClickListener(6, this));
    }

    public final void saveText(String key, String text) {
        // Values are trimmed before they are stored. Typing 早点下班 plus a trailing space stores
        // 早点下班. show then leaves the field alone because its trimmed text already matches, so the
        // user's space and cursor stay put.
        String value = text.trim();
        // The new value is compared with what the style holds for the key; an equal value sends no
        // notifyStyle. This check ends the round trip when show or a swap writes into a field.
        if (!value.equals(getStyle().get(null, String.class, key))) {
            notifyStyle(key, value);
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // get always returns exactly two entries, so indexes 0 and 1 exist.
        List<String> words = get(style, defaults());
        show(vb.zitieFrontEt, words.get(0));
        show(vb.zitieBackEt, words.get(1));
    }

    private static void show(EditText editText, String text) {
        // Comparing against the trimmed field text means stored text never overwrites a field that
        // differs only in outer whitespace.
        if (!text.equals(editText.getText().toString().trim())) {
            editText.setText(text);
            // After replacing the text, the cursor moves to its end.
            editText.setSelection(editText.length());
        }
    }

    /** Exchanges the front and the back word (WidgetClickListener 6). */
    public static void onToggleClick(ZiTie4NumDoubleFeature feature, View view) {
        List<String> words = get(feature.getStyle(), defaults());
        Map<String, Object> swapped = new HashMap<>();
        // Both keys go into one map and a single notifyStyle call. With nothing stored, the
        // defaults are swapped, so the front becomes 早点下班 and the back becomes 创造价值.
        swapped.put(KEY_FRONT, words.get(1));
        swapped.put(KEY_BACK, words.get(0));
        feature.notifyStyle(swapped);
        // The fields are refreshed while the watchers are attached. Each changed field then
        // reaches saveText with the value just notified.
        feature.onStyleChange(feature.getStyle());
    }

    private static ArrayList<String> defaults() {
        // A new list on each call, so no caller can change the defaults another caller sees.
        return new ArrayList<>(Arrays.asList(DEFAULT_FRONT, DEFAULT_BACK));
    }

    /** The front and the back word; each one not typed yet is {@code def}'s of that place. */
    public static List<String> get(WidgetStyle style, ArrayList<String> def) {
        List<String> words = new ArrayList<>(2);
        // The size checks let a shorter def list fall back to an empty string. For example, a
        // one-element def gives an empty back-word fallback.
        words.add(style.get(def.size() > 0 ? def.get(0) : "", String.class, KEY_FRONT));
        words.add(style.get(def.size() > 1 ? def.get(1) : "", String.class, KEY_BACK));
        return words;
    }
}
