/*
 * Holds the views of the constellation summary layout: a close image and two texts. inflate builds
 * the layout and passes its root to bind, which finds the three children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_constellation_constellation_summary.xml. */
public final class AppwidgetConstellationConstellationSummaryBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final ImageView closeImg;
    public final TextView summary;
    public final TextView infoTv;

    private AppwidgetConstellationConstellationSummaryBinding(LinearLayout rootView, ImageView closeImg, TextView summary, TextView infoTv) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.summary = summary;
        this.infoTv = infoTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is added by addView
     * after inflating rather than by the inflater.
     */
    public static AppwidgetConstellationConstellationSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_constellation_constellation_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetConstellationConstellationSummaryBinding bind(View rootView) {
        int id;
        // Each step stores id before its lookup, so a break leaves id on the missing view. For
        // example, if info_tv is absent after close_img and summary were found, the message names
        // info_tv.
        missingId: {
            id = R.id.close_img;
            ImageView closeImg = ViewFinder.findChildViewById(id, rootView);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewFinder.findChildViewById(id, rootView);
            if (summary == null) {
                break missingId;
            }

            id = R.id.info_tv;
            TextView infoTv = ViewFinder.findChildViewById(id, rootView);
            if (infoTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new AppwidgetConstellationConstellationSummaryBinding((LinearLayout) rootView, closeImg, summary, infoTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
