/*
 * Edits the widget's text colour from a row of round preset swatches plus a reset. onInit builds
 * one swatch per entry of PRESET_COLORS, wires taps to setFontColor and the reset to resetColor,
 * then calls onStyleChange, which redraws each swatch's outline from the stored value. Every
 * change goes through notifyStyle under KEY, while the static helpers read or write the same key
 * on a WidgetStyle directly.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontColorBinding;
import com.jalnezo.jni.RaccoonComm;

import java.util.ArrayList;
import java.util.List;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * The widget's text colour: a row of preset swatches and a reset, stored as int ARGB {@code font_color}
 * (reset removes the key, so the widget's own default applies).
 * <p>
 * The colour pickers' callbacks ({@code ClickDispatcher.onColorPicked} 18, {@code CaseDispatcher.onColorPicked} 19)
 * call {@link #setFontColor(int)}.
 */
public class CommFontColorFeature extends AbsVBFeature<CommViewFeatureFontColorBinding> {

    public static final String KEY = "font_color";

    /** White, black, grey, red, orange, yellow, green, blue. */
    public static final int[] PRESET_COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336,
            0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3,
    };

    private static final int SWATCH_SIZE_DP = 28;
    private static final int SWATCH_MARGIN_DP = 4;
    private static final int STROKE_COLOR = 0x33000000;
    private static final int SELECTED_STROKE_COLOR = 0xFF2196F3;

    public String title;
    public boolean vip = false;

    /**
     * Swatch views in PRESET_COLORS order, each tagged with its colour; rebuilt by onInit and
     * walked by onStyleChange.
     */
    private final List<View> swatches = new ArrayList<>();

    public CommFontColorFeature() {
    }

    public CommFontColorFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
            vb.featureTitleTvVip.setText(title);
        }

        // At density 2.0 a swatch is 56 px square with an 8 px margin on every side.
        int size = dp(SWATCH_SIZE_DP);
        int margin = dp(SWATCH_MARGIN_DP);
        // Clearing first keeps a repeated onInit from doubling the row or leaving stale views in
        // swatches.
        vb.fontColorSwatchLayout.removeAllViews();
        swatches.clear();
        for (final int color : PRESET_COLORS) {
            View swatch = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setTag(color);
            swatch.setOnClickListener(v -> setFontColor(color));
            vb.fontColorSwatchLayout.addView(swatch, params);
            swatches.add(swatch);
        }
        vb.resetTv.setOnClickListener(v -> resetColor());

        // Runs last, once swatches exist, so the stored colour's swatch gets the selected outline.
        onStyleChange(style);
    }

    /** The colour picked by the user (swatch or colour picker). */
    public final void setFontColor(int color) {
        Integer current = readStoredColor(getStyle());
        // The null check comes first because comparing a null Integer to an int would throw; an
        // unchanged colour stores nothing.
        if (current != null && current == color) {
            return;
        }
        if (vip) {
            // When vip is set and the membership check fails, onStyleChange reverts the swatches
            // and nothing is stored.
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
                onStyleChange(getStyle());
                return;
            }
        }
        notifyStyle(KEY, color);
    }

    /** Back to the widget's own default colour. */
    public final void resetColor() {
        // Nothing stored means the default already applies, so no change is sent.
        if (readStoredColor(getStyle()) == null) {
            return;
        }
        notifyStyle(KEY, null);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        Integer current = readStoredColor(style);
        for (View swatch : swatches) {
            int color = (Integer) swatch.getTag();
            // A colour from a picker that matches no preset leaves every swatch unselected; a
            // stored 0xFF4CAF50 selects the seventh swatch.
            boolean selected = current != null && current == color;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            drawable.setStroke(dp(selected ? 3 : 1), selected ? SELECTED_STROKE_COLOR : STROKE_COLOR);
            swatch.setBackground(drawable);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 28 dp at density 2.75 is 77 px.
        return Math.round(value * vb.getRoot().getResources().getDisplayMetrics().density);
    }

    /** The stored colour, or null when none is stored. */
    private static Integer readStoredColor(WidgetStyle style) {
        return style.get(null, Integer.class, KEY);
    }

    public static void saveColor(WidgetStyle style, int color) {
        // Writes straight into the given style, without the notifyStyle path that setFontColor
        // uses.
        style.put(color, KEY);
    }

    public static int readColor(WidgetStyle style, int def) {
        // Returns def when the key is absent.
        return (int) style.get(def, int.class, KEY);
    }

    /**
     * This and the next two methods are aliases of readColor with the same default rule.
     */
    public static int readFontColor(WidgetStyle style, int def) {
        return readColor(style, def);
    }

    public static int getFontColor(WidgetStyle style, int def) {
        return readColor(style, def);
    }

    public static int getColor(WidgetStyle style, int def) {
        return readColor(style, def);
    }
}
