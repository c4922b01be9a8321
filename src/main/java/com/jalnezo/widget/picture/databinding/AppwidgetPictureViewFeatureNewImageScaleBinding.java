/*
 * View binding for the picture-scale feature layout: a title and a radio group holding center-crop
 * and fit-center buttons, under a LinearLayout root. inflate creates the views without attaching
 * them and adds them to the parent only when asked; bind looks up the four required ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_picture_view_feature_new_image_scale.xml}. */
public final class AppwidgetPictureViewFeatureNewImageScaleBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;
    public final RadioGroup scaleRg;
    public final RadioButton centerCropRb;
    public final RadioButton fitCenterRb;

    private AppwidgetPictureViewFeatureNewImageScaleBinding(LinearLayout rootView, TextView featureTitleTv, RadioGroup scaleRg, RadioButton centerCropRb, RadioButton fitCenterRb) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.scaleRg = scaleRg;
        this.centerCropRb = centerCropRb;
        this.fitCenterRb = fitCenterRb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetPictureViewFeatureNewImageScaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetPictureViewFeatureNewImageScaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent; attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_image_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetPictureViewFeatureNewImageScaleBinding bind(View rootView) {
        int id;
        // Before each lookup id is set to the view being looked for, so breaking out reports
        // exactly that view.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.scale_rg;
            RadioGroup scaleRg = ViewFinder.findChildViewById(R.id.scale_rg, rootView);
            if (scaleRg == null) {
                break missingId;
            }

            id = R.id.center_crop_rb;
            RadioButton centerCropRb = ViewFinder.findChildViewById(R.id.center_crop_rb, rootView);
            if (centerCropRb == null) {
                break missingId;
            }

            id = R.id.fit_center_rb;
            RadioButton fitCenterRb = ViewFinder.findChildViewById(R.id.fit_center_rb, rootView);
            if (fitCenterRb == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type fails with a ClassCastException.
            return new AppwidgetPictureViewFeatureNewImageScaleBinding((LinearLayout) rootView, featureTitleTv, scaleRg, centerCropRb, fitCenterRb);
        }
        // getResourceName gives the "package:type/entry" name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
