/*
 * Binds the two text views of the item_open_source_layout layout to fields. inflate inflates the
 * layout, optionally adds it to a parent and calls bind. bind returns a binding only when name_tv
 * and url_tv are both found; otherwise it throws, naming the first missing id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ItemOpenSourceLayoutBinding implements BindingHolder {
    private final RelativeLayout rootView;

    public final TextView nameTv;

    public final TextView urlTv;

    private ItemOpenSourceLayoutBinding(RelativeLayout rootView, TextView nameTv,
            TextView urlTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.urlTv = urlTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemOpenSourceLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOpenSourceLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root for bind. If
        // attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.item_open_source_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * name_tv is checked first, so when both views are absent the exception names name_tv. The
     * root is cast to RelativeLayout only after both lookups succeed.
     */
    public static ItemOpenSourceLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = (TextView) ViewFinder.findChildViewById(R.id.name_tv, rootView);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.url_tv;
            TextView urlTv = (TextView) ViewFinder.findChildViewById(R.id.url_tv, rootView);
            if (urlTv == null) {
                break missingId;
            }

            return new ItemOpenSourceLayoutBinding((RelativeLayout) rootView, nameTv, urlTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
