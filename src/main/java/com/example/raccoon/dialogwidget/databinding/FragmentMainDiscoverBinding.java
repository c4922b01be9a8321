/*
 * Binds the discover fragment layout: filter and title TextViews, a help ImageView and a
 * RecyclerView under a LinearLayout root. inflate loads R.layout.fragment_main_discover and hands
 * the root to bind. bind finds the four IDs in order and either constructs the binding with all
 * public fields non-null or throws NullPointerException naming the first missing ID.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class FragmentMainDiscoverBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView filterTv;

    public final ImageView helpImg;

    /**
     * Nothing here sets an adapter or layout manager on it; bind only looks it up, so callers must
     * configure it before it shows items.
     */
    public final RecyclerView recyclerView;

    public final TextView titleTv;

    private FragmentMainDiscoverBinding(LinearLayout rootView, TextView filterTv, ImageView helpImg, RecyclerView recyclerView, TextView titleTv) {
        this.rootView = rootView;
        this.filterTv = filterTv;
        this.helpImg = helpImg;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMainDiscoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root to parent only when attachToParent is true, which then
     * requires a non-null parent.
     */
    public static FragmentMainDiscoverBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainDiscoverBinding bind(View rootView) {
        int id;
        // Lookups run filter_tv, help_img, recycler_view, title_tv; a layout lacking recycler_view
        // exits with id set to R.id.recycler_view, and title_tv is not checked.
        missingId: {
            id = R.id.filter_tv;
            TextView filterTv = ViewFinder.findChildViewById(R.id.filter_tv, rootView);
            if (filterTv == null) {
                break missingId;
            }

            id = R.id.help_img;
            ImageView helpImg = ViewFinder.findChildViewById(R.id.help_img, rootView);
            if (helpImg == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException after all
            // four lookups succeeded.
            return new FragmentMainDiscoverBinding((LinearLayout) rootView, filterTv, helpImg, recyclerView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
