/*
 * Binds the views of one checkbox item: a FrameLayout cb_layout, the CheckBox cb and the ImageView
 * del_img. inflate builds the item from its layout resource and passes the root to bind, or bind
 * is called on an item already built. Lookups run cb_layout, cb, del_img in that order, and the
 * first absent one ends bind with an exception naming it.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_interesting_view_feature_kao_gong_tip1_checkbox_item.xml. */
public final class AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding implements BindingHolder {
    /**
     * Item root, exposed through getRoot; all other references are public final fields.
     */
    private final LinearLayout rootView;

    public final FrameLayout cbLayout;
    public final CheckBox cb;
    public final ImageView delImg;

    private AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding(LinearLayout rootView, FrameLayout cbLayout, CheckBox cb, ImageView delImg) {
        this.rootView = rootView;
        this.cbLayout = cbLayout;
        this.cb = cb;
        this.delImg = delImg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding inflate(LayoutInflater inflater) {
        // Builds a detached item with no parent.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; the view is added on the next line when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip1_checkbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding bind(View rootView) {
        int id;
        // id is set before each search, so an item with cb_layout and cb but no del_img leaves the
        // block with id equal to R.id.del_img.
        missingId: {
            id = R.id.cb_layout;
            FrameLayout cbLayout = ViewFinder.findChildViewById(R.id.cb_layout, rootView);
            if (cbLayout == null) {
                break missingId;
            }

            id = R.id.cb;
            CheckBox cb = ViewFinder.findChildViewById(R.id.cb, rootView);
            if (cb == null) {
                break missingId;
            }

            id = R.id.del_img;
            ImageView delImg = ViewFinder.findChildViewById(R.id.del_img, rootView);
            if (delImg == null) {
                break missingId;
            }

            return new AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding((LinearLayout) rootView, cbLayout, cb, delImg);
        }
        // getResourceName gives the readable name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
