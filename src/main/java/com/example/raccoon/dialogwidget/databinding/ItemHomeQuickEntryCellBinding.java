/*
 * Binds the item_home_quick_entry_cell layout, a LinearLayout root with an ImageView, icon_img,
 * and a TextView, title_tv. bind looks them up in that order. The first one not found ends the
 * lookup and its resource name goes into a NullPointerException; otherwise the binding is built
 * with both views.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ItemHomeQuickEntryCellBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final ImageView iconImg;

    public final TextView titleTv;

    private ItemHomeQuickEntryCellBinding(LinearLayout rootView, ImageView iconImg, TextView titleTv) {
        this.rootView = rootView;
        this.iconImg = iconImg;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHomeQuickEntryCellBinding inflate(LayoutInflater inflater) {
        // Builds a detached cell: the parent is null and the root is not attached.
        return inflate(inflater, null, false);
    }

    public static ItemHomeQuickEntryCellBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_quick_entry_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree that is already inflated. The given view is cast to LinearLayout,
     * so it must be the layout's root.
     */
    public static ItemHomeQuickEntryCellBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_img;
            ImageView iconImg = ViewFinder.findChildViewById(R.id.icon_img, rootView);
            if (iconImg == null) {
                break missingId;
            }

            // Reached only when icon_img exists. id is reassigned here so that a missing title_tv
            // is the name reported.
            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemHomeQuickEntryCellBinding((LinearLayout) rootView, iconImg, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
