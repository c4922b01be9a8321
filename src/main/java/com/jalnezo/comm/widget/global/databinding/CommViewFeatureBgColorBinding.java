/*
 * Wraps one inflated comm_view_feature_bg_color tree: a LinearLayout root holding a title
 * TextView, three chip TextViews, a reset TextView and a ColorListPickerView. An instance comes
 * either from inflate, which builds the tree and hands it to bind, or from bind alone on a tree
 * that already exists. bind resolves every child before it calls the private constructor, so a
 * returned binding never holds a null view field. If a child is absent, bind throws a
 * NullPointerException that names that child's resource.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_bg_color.xml}. */
public final class CommViewFeatureBgColorBinding implements BindingHolder {
    /**
     * Private and reached only through getRoot, whose LinearLayout return type lets callers use
     * the root without a cast.
     */
    private final LinearLayout rootView;

    /**
     * The six view fields are set once by the constructor, which only bind calls after a non-null
     * check on each, so none of them is ever null.
     */
    public final TextView featureTitleTv;

    public final TextView paletteChip;

    public final TextView colorLibChip;

    public final TextView allTpChip;

    public final TextView resetTv;

    public final ColorListPickerView colorPicker;

    private CommViewFeatureBgColorBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView paletteChip,
            TextView colorLibChip,
            TextView allTpChip,
            TextView resetTv,
            ColorListPickerView colorPicker) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.paletteChip = paletteChip;
        this.colorLibChip = colorLibChip;
        this.allTpChip = allTpChip;
        this.resetTv = resetTv;
        this.colorPicker = colorPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no LayoutParams from a container, and the
     * caller must add getRoot() somewhere itself.
     */
    public static CommViewFeatureBgColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureBgColorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater.inflate with true
        // returns parent instead of the layout root, and bind needs the layout root. parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.comm_view_feature_bg_color, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureBgColorBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the ID of the first view that was
        // not found.
        int id;
        // Every break jumps past the return to the exception below. Finishing the block normally
        // always returns a binding.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.palette_chip;
            TextView paletteChip = ViewFinder.findChildViewById(R.id.palette_chip, rootView);
            if (paletteChip == null) {
                break missingId;
            }

            id = R.id.color_lib_chip;
            TextView colorLibChip = ViewFinder.findChildViewById(R.id.color_lib_chip, rootView);
            if (colorLibChip == null) {
                break missingId;
            }

            id = R.id.all_tp_chip;
            TextView allTpChip = ViewFinder.findChildViewById(R.id.all_tp_chip, rootView);
            if (allTpChip == null) {
                break missingId;
            }

            id = R.id.reset_tv;
            TextView resetTv = ViewFinder.findChildViewById(R.id.reset_tv, rootView);
            if (resetTv == null) {
                break missingId;
            }

            id = R.id.color_picker;
            ColorListPickerView colorPicker = ViewFinder.findChildViewById(R.id.color_picker, rootView);
            if (colorPicker == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds. A root that is not a LinearLayout
            // throws ClassCastException, not the missing-view error.
            return new CommViewFeatureBgColorBinding((LinearLayout) rootView, featureTitleTv, paletteChip, colorLibChip, allTpChip, resetTv, colorPicker);
        }
        // getResourceName turns the numeric ID into its package:type/entry form. For example, a
        // missing palette_chip is reported with a name ending in id/palette_chip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
