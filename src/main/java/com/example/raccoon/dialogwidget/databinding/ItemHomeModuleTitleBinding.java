/*
 * Binds the item_home_module_title layout, a FrameLayout root with one TextView, title_tv. Callers
 * either inflate the layout, which creates the views and calls bind, or call bind directly on a
 * view tree they already have.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ItemHomeModuleTitleBinding implements BindingHolder {
    private final FrameLayout rootView;

    public final TextView titleTv;

    private ItemHomeModuleTitleBinding(FrameLayout rootView, TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemHomeModuleTitleBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created with no parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ItemHomeModuleTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_module_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeModuleTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(R.id.title_tv, rootView);
            // A null result skips the return below and falls through to the exception after the
            // block.
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when title_tv was found. The cast requires the given root to be a
            // FrameLayout.
            return new ItemHomeModuleTitleBinding((FrameLayout) rootView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
