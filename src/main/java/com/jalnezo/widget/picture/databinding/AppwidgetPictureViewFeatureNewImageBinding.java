/*
 * View binding for the new-image feature layout: a title, a radio group with picture and folder
 * buttons, a path text and a choose button, under a LinearLayout root. inflate only creates the
 * views and attaches them to the parent when asked; bind then looks up the six required ids in
 * layout order and returns a binding holding them all, or throws a NullPointerException naming the
 * first id it cannot find.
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

/** View binding of {@code res/layout/appwidget_picture_view_feature_new_image.xml}. */
public final class AppwidgetPictureViewFeatureNewImageBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;
    public final RadioGroup modeRg;
    public final RadioButton modePictureRb;
    public final RadioButton modeFolderRb;
    public final TextView pathTv;
    public final TextView chooseTv;

    private AppwidgetPictureViewFeatureNewImageBinding(LinearLayout rootView, TextView featureTitleTv, RadioGroup modeRg, RadioButton modePictureRb, RadioButton modeFolderRb, TextView pathTv, TextView chooseTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.modeRg = modeRg;
        this.modePictureRb = modePictureRb;
        this.modeFolderRb = modeFolderRb;
        this.pathTv = pathTv;
        this.chooseTv = chooseTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetPictureViewFeatureNewImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetPictureViewFeatureNewImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root, and the
        // manual addView below attaches it instead.
        View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_image, parent, false);
        // With attachToParent true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetPictureViewFeatureNewImageBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that a break out of this labelled block leaves it
        // holding the id that was missing; reaching the return means every view was found.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.mode_rg;
            RadioGroup modeRg = ViewFinder.findChildViewById(R.id.mode_rg, rootView);
            if (modeRg == null) {
                break missingId;
            }

            id = R.id.mode_picture_rb;
            // The radio buttons are looked up by their own ids anywhere under the root, not only
            // as direct children of modeRg.
            RadioButton modePictureRb = ViewFinder.findChildViewById(R.id.mode_picture_rb, rootView);
            if (modePictureRb == null) {
                break missingId;
            }

            id = R.id.mode_folder_rb;
            RadioButton modeFolderRb = ViewFinder.findChildViewById(R.id.mode_folder_rb, rootView);
            if (modeFolderRb == null) {
                break missingId;
            }

            id = R.id.path_tv;
            TextView pathTv = ViewFinder.findChildViewById(R.id.path_tv, rootView);
            if (pathTv == null) {
                break missingId;
            }

            id = R.id.choose_tv;
            TextView chooseTv = ViewFinder.findChildViewById(R.id.choose_tv, rootView);
            if (chooseTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException.
            return new AppwidgetPictureViewFeatureNewImageBinding((LinearLayout) rootView, featureTitleTv, modeRg, modePictureRb, modeFolderRb, pathTv, chooseTv);
        }
        // The message carries the full resource name of the missing id in "package:type/entry"
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
