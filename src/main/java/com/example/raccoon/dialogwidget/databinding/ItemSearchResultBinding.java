/*
 * Binds one search result row: inflate builds the row layout, and bind fetches its four TextViews
 * by id. It throws with the resource name of the first id not found, so a returned holder always
 * has every field set.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ItemSearchResultBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView descTv;

    public final TextView nameTv;

    public final TextView sizeTv;

    public final TextView tagsTv;

    private ItemSearchResultBinding(LinearLayout rootView, TextView descTv, TextView nameTv, TextView sizeTv, TextView tagsTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.nameTv = nameTv;
        this.sizeTv = sizeTv;
        this.tagsTv = tagsTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the row is only given the parent's LayoutParams, which suits
        // callers that attach the row themselves; with true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchResultBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order, and id tracks the current one, so a break reports exactly
        // the view that wasn't found.
        missingId: {
            id = R.id.desc_tv;
            TextView descTv = ViewFinder.findChildViewById(id, rootView);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewFinder.findChildViewById(id, rootView);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewFinder.findChildViewById(id, rootView);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.tags_tv;
            TextView tagsTv = ViewFinder.findChildViewById(id, rootView);
            if (tagsTv == null) {
                break missingId;
            }

            // Built only when all four views exist. The root cast needs a LinearLayout.
            return new ItemSearchResultBinding((LinearLayout) rootView, descTv, nameTv, sizeTv, tagsTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
