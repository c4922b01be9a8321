/*
 * Binds a switch to the square flag in the widget style and offers many static readers of the same
 * flag. onInit sets the title views, brings the switch in line with the style, then attaches the
 * listener that calls onSquareChanged. That method ignores values already stored, flips a VIP-only
 * switch back through onStyleChange when RaccoonComm.validVip refuses the user, and otherwise
 * sends the value to notifyStyle. All readers end in readSquare; only isSquare(style) fixes the
 * default, to false.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSquareBinding;
import com.jalnezo.jni.RaccoonComm;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * Whether the widget draws its content in a square box: a switch, stored as boolean {@code square}.
 */
public class CommSquareFeature extends AbsVBFeature<CommViewFeatureSquareBinding> {

    public static final String KEY = "square";

    public String title;
    public boolean vip = false;
    /** Shown while the style has no {@code square} yet. */
    public boolean def;

    public CommSquareFeature(boolean def) {
        this.def = def;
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

        // The listener is detached while onStyleChange sets the switch, so the initial state never
        // reaches onSquareChanged.
        vb.squareSwitch.setOnCheckedChangeListener(null);

        onStyleChange(style);

        vb.squareSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSquareChanged(CommSquareFeature.this, isChecked);
            }
        });
    }

    public static void onSquareChanged(CommSquareFeature feature, boolean square) {
        if (square == readSquare(feature.getStyle(), feature.def)) {
            // the switch was only brought in line with the style
            return;
        }
        if (feature.vip) {
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(feature.getContext()))) {
                // Setting the switch back calls the listener again with the stored value, which
                // the check above then drops.
                feature.onStyleChange(feature.getStyle());
                return;
            }
        }
        feature.notifyStyle(KEY, square);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.squareSwitch.setChecked(readSquare(style, def));
    }

    public static void saveSquare(WidgetStyle style, boolean square) {
        style.put(square, KEY);
    }

    public static boolean readSquare(WidgetStyle style, boolean def) {
        return (boolean) style.get(def, boolean.class, KEY);
    }

    public static boolean readEnabled(WidgetStyle style, boolean def) {
        return readSquare(style, def);
    }

    public static boolean isSquareEnabled(WidgetStyle style, boolean def) {
        return readSquare(style, def);
    }

    public static boolean readSquareEnabled(WidgetStyle style, boolean def) {
        return readSquare(style, def);
    }

    public static boolean isSquare(WidgetStyle style, boolean def) {
        return readSquare(style, def);
    }

    public static boolean isSquare(WidgetStyle style) {
        return readSquare(style, false);
    }

    public static boolean isSquareOrDefault(WidgetStyle style, boolean def) {
        return readSquare(style, def);
    }

    /** {@link View#VISIBLE} when the square is on, else {@link View#GONE}. */
    public static int readVisible(WidgetStyle style, boolean def) {
        // With def false and nothing stored, this gives View.GONE.
        return readSquare(style, def) ? View.VISIBLE : View.GONE;
    }
}
