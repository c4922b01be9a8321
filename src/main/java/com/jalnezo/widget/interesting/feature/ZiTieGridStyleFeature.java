/*
 * Lets the user choose one of five grid backgrounds for the copybook widgets from a radio row, and
 * stores the choice as its index in the style. onInit builds one radio button per GRID_DRAWABLES
 * entry, tagged with that index, then syncs the checked button from the style before attaching the
 * listener, so the first sync stores nothing. Each pick goes through onGridChosen, which ignores
 * repeats and, for a VIP feature without a valid VIP, puts the saved choice back. readIndex clamps
 * whatever is stored, so getDrawableResId always indexes inside the array.
 */
package com.jalnezo.widget.interesting.feature;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitieGridStyleBinding;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * The copybook widgets' grid (田字格, 米字格, 九宫格, 方格 or none): one choice of a row, stored as the
 * grid's index, int {@code zitie_grid_style}.
 */
public class ZiTieGridStyleFeature extends AbsVBFeature<AppwidgetInterestingViewFeatureZitieGridStyleBinding> {

    public static final String KEY = "zitie_grid_style";

    /** The grids by index; 0 (田字格) when the style has none. */
    public static final int[] GRID_DRAWABLES = {
            R.drawable.appwidget_interesting_zitie_grid_tian,
            R.drawable.appwidget_interesting_zitie_grid_mi,
            R.drawable.appwidget_interesting_zitie_grid_jiugong,
            R.drawable.appwidget_interesting_zitie_grid_fang,
            R.drawable.appwidget_interesting_zitie_grid_none,
    };

    /**
     * Kept in step with GRID_DRAWABLES: the loop in onInit reads both arrays with the same index,
     * so a shorter names array would throw at setText.
     */
    public static final int[] GRID_NAMES = {
            R.string.zitie_grid_tian,
            R.string.zitie_grid_mi,
            R.string.zitie_grid_jiugong,
            R.string.zitie_grid_fang,
            R.string.zitie_grid_none,
    };

    private static final int ICON_SIZE_DP = 32;
    /**
     * ARGB colour passed to setTint on every grid icon.
     */
    private static final int ICON_TINT = 0xFF9E9E9E;

    /** Choosing a grid takes VIP. */
    public boolean vip;

    /**
     * A feature built with no argument does not check VIP.
     */
    public ZiTieGridStyleFeature() {
        this(false);
    }

    public ZiTieGridStyleFeature(boolean vip) {
        this.vip = vip;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(vip ? View.GONE : View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(vip ? View.VISIBLE : View.GONE);

        // Converts 32 dp to pixels for the current screen, e.g. 64 px at density 2.0; the same
        // size is used for width and height because setCompoundDrawables draws only within bounds
        // already set on the drawable.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_DP,
                getContext().getResources().getDisplayMetrics()));
        // The listener is cleared before the buttons are removed and rebuilt, so neither the
        // rebuild nor the check in onStyleChange calls onGridChosen; removeAllViews also keeps a
        // second onInit from doubling the buttons.
        vb.zitieGridStyleGroup.setOnCheckedChangeListener(null);
        vb.zitieGridStyleGroup.removeAllViews();
        for (int i = 0; i < GRID_DRAWABLES.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            // The index is stored as an Integer tag; onStyleChange finds the button by it and the
            // listener casts it back.
            button.setTag(i);
            button.setText(GRID_NAMES[i]);
            // mutate() gives this icon its own state, so the tint stays off other users of the
            // same drawable resource.
            Drawable icon = getContext().getDrawable(GRID_DRAWABLES[i]).mutate();
            icon.setTint(ICON_TINT);
            icon.setBounds(0, 0, size, size);
            button.setCompoundDrawables(null, icon, null, null);
            vb.zitieGridStyleGroup.addView(button);
        }

        onStyleChange(style);

        vb.zitieGridStyleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            // A cleared group reports id -1, for which findViewById finds nothing.
            if (checked != null) {
                onGridChosen((Integer) checked.getTag());
            }
        });
    }

    /** Stores grid {@code index} (VIP checked when the feature is VIP). */
    public final void onGridChosen(int index) {
        // Re-checking the stored grid stores nothing, which also ends the listener call caused by
        // the revert below.
        if (index == readIndex(getStyle())) {
            return;
        }
        // Without a valid VIP the group is set back to the stored grid; that check fires the
        // listener again with the stored index, which returns at the repeat test.
        if (vip && !RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
            onStyleChange(getStyle());
            return;
        }
        notifyStyle(KEY, index);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        RadioGroup group = vb.zitieGridStyleGroup;
        View button = group.findViewWithTag(readIndex(style));
        // Checking only when the button differs avoids firing the listener for a choice that is
        // already shown.
        if (button != null && group.getCheckedRadioButtonId() != button.getId()) {
            group.check(button.getId());
        }
    }

    /** The chosen grid's index, 0 when none or an unknown one is stored. */
    public static int readIndex(WidgetStyle style) {
        // Out-of-range values fall back to the first grid, e.g. a stored 7 or -1 both read as 0.
        int index = style.get(0, int.class, KEY);
        return index >= 0 && index < GRID_DRAWABLES.length ? index : 0;
    }

    /** The chosen grid's drawable. */
    public static int getDrawableResId(WidgetStyle style) {
        return GRID_DRAWABLES[readIndex(style)];
    }
}
