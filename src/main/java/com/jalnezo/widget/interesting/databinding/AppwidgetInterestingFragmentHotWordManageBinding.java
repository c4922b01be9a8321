/*
 * Holds typed references to the toolbar, detail text, list and empty-state view of the hot-word
 * management layout. inflate builds the layout from its resource and hands the root to bind, and
 * bind can also be called on an existing view tree. bind looks the children up in a fixed order
 * and throws on the first one it cannot find, so a returned instance has all four set.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_interesting_fragment_hot_word_manage.xml. */
public final class AppwidgetInterestingFragmentHotWordManageBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final TextView detailInfoTv;
    public final RecyclerView recyclerView;
    public final View emptyView;

    private AppwidgetInterestingFragmentHotWordManageBinding(LinearLayout rootView, Toolbar toolbar, TextView detailInfoTv, RecyclerView recyclerView, View emptyView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.detailInfoTv = detailInfoTv;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingFragmentHotWordManageBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached and without a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingFragmentHotWordManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given but not attached to, which lets the inflater build layout params for
        // it; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingFragmentHotWordManageBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing view: if
        // detail_info_tv is absent, id is R.id.detail_info_tv and the later views are never
        // searched.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.detail_info_tv;
            TextView detailInfoTv = ViewFinder.findChildViewById(R.id.detail_info_tv, rootView);
            if (detailInfoTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewFinder.findChildViewById(R.id.empty_view, rootView);
            if (emptyView == null) {
                break missingId;
            }

            return new AppwidgetInterestingFragmentHotWordManageBinding((LinearLayout) rootView, toolbar, detailInfoTv, recyclerView, emptyView);
        }
        // getResourceName turns the numeric id into its full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
