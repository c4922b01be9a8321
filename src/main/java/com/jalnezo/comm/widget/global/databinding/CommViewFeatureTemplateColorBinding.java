/*
 * Binds the color template layout to seven typed views. They are a title, a second title view, a
 * ColorListPickerView, two chip text views, an alpha title and a ControlSeekbar. The inflate
 * overloads build the tree from R.layout.comm_view_feature_template_color, attach it to a parent
 * on request, and delegate to bind. bind resolves the seven children by id in declaration order
 * and constructs only when all of them are present. The first missing id stops the lookup and is
 * reported through a NullPointerException with its resource name, so later views are not checked.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_template_color.xml}. */
public final class CommViewFeatureTemplateColorBinding implements BindingHolder {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout after the lookups, so another root
     * type fails with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final ColorListPickerView colorPicker;

    public final TextView colorLibChip;

    public final TextView allTpChip;

    public final TextView alphaTitleTv;

    public final ControlSeekbar alphaSeekBar;

    /**
     * Private, so instances come only from bind with every view resolved. The parameter order must
     * stay in step with the call at the end of bind.
     */
    private CommViewFeatureTemplateColorBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            ColorListPickerView colorPicker,
            TextView colorLibChip,
            TextView allTpChip,
            TextView alphaTitleTv,
            ControlSeekbar alphaSeekBar) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.colorPicker = colorPicker;
        this.colorLibChip = colorLibChip;
        this.allTpChip = allTpChip;
        this.alphaTitleTv = alphaTitleTv;
        this.alphaSeekBar = alphaSeekBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root is inflated detached, with no parent-derived layout params.
     */
    public static CommViewFeatureTemplateColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureTemplateColorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the layout params. addView performs the
        // attach, keeping the bound view as the inflated root rather than the parent.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.comm_view_feature_template_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureTemplateColorBinding bind(View rootView) {
        // Holds the id currently being looked up, so the error path can name it.
        int id;
        // Lookups run in the order below, and the first null exits via break. Example: if
        // color_lib_chip and alpha_seek_bar are both missing, the break fires at color_lib_chip
        // with id = R.id.color_lib_chip. all_tp_chip, alpha_title_tv and alpha_seek_bar are
        // skipped, and only color_lib_chip is reported.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_vip;
            TextView featureTitleTvVip = ViewFinder.findChildViewById(R.id.feature_title_tv_vip, rootView);
            if (featureTitleTvVip == null) {
                break missingId;
            }

            id = R.id.color_picker;
            ColorListPickerView colorPicker = ViewFinder.findChildViewById(R.id.color_picker, rootView);
            if (colorPicker == null) {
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

            id = R.id.alpha_title_tv;
            TextView alphaTitleTv = ViewFinder.findChildViewById(R.id.alpha_title_tv, rootView);
            if (alphaTitleTv == null) {
                break missingId;
            }

            id = R.id.alpha_seek_bar;
            ControlSeekbar alphaSeekBar = ViewFinder.findChildViewById(R.id.alpha_seek_bar, rootView);
            if (alphaSeekBar == null) {
                break missingId;
            }

            return new CommViewFeatureTemplateColorBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, colorPicker, colorLibChip, allTpChip, alphaTitleTv, alphaSeekBar);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
