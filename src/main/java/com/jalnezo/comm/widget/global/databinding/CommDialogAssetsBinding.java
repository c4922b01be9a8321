/*
 * Binds the assets-dialog layout. inflate parses it, and bind fetches the close text, the recycler
 * view and the empty-state text by id, failing with an exception that names the first of the three
 * not found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_dialog_assets.xml}. */
public final class CommDialogAssetsBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView closeTv;

    public final RecyclerView recyclerView;

    public final TextView emptyTv;

    /**
     * Only called from bind, after all three views were found non-null.
     */
    private CommDialogAssetsBinding(LinearLayout rootView,
            TextView closeTv,
            RecyclerView recyclerView,
            TextView emptyTv) {
        this.rootView = rootView;
        this.closeTv = closeTv;
        this.recyclerView = recyclerView;
        this.emptyTv = emptyTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommDialogAssetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommDialogAssetsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so the parent, if any, only supplies layout
        // params; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.comm_dialog_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommDialogAssetsBinding bind(View rootView) {
        int id;
        // Lookups run in the order close_tv, recycler_view, empty_tv; id is set before each one,
        // so a break leaves it on the missing view.
        missingId: {
            id = R.id.close_tv;
            TextView closeTv = ViewFinder.findChildViewById(R.id.close_tv, rootView);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = ViewFinder.findChildViewById(R.id.empty_tv, rootView);
            if (emptyTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new CommDialogAssetsBinding((LinearLayout) rootView, closeTv, recyclerView, emptyTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
