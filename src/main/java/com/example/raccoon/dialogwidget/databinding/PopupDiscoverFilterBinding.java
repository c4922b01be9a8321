/*
 * Binds the popup_discover_filter layout, a ScrollView root around the LinearLayout
 * group_list_layout. Either inflate overload creates the tree and forwards it to bind. bind
 * returns a binding only when group_list_layout is present, so groupListLayout is never null
 * afterwards.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class PopupDiscoverFilterBinding implements BindingHolder {
    private final ScrollView rootView;

    public final LinearLayout groupListLayout;

    private PopupDiscoverFilterBinding(ScrollView rootView, LinearLayout groupListLayout) {
        this.rootView = rootView;
        this.groupListLayout = groupListLayout;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PopupDiscoverFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupDiscoverFilterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_discover_filter, parent, false);
        // parent is dereferenced only when attachToParent is true, so a null parent is fine when
        // it is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupDiscoverFilterBinding bind(View rootView) {
        int id;
        // With a single lookup, id can only hold group_list_layout when the block is left early.
        missingId: {
            id = R.id.group_list_layout;
            LinearLayout groupListLayout = ViewFinder.findChildViewById(R.id.group_list_layout, rootView);
            if (groupListLayout == null) {
                break missingId;
            }

            // The root is cast to ScrollView; any other root type throws ClassCastException here.
            return new PopupDiscoverFilterBinding((ScrollView) rootView, groupListLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
