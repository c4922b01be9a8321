/*
 * Binds the item_discover_group_title layout, a RelativeLayout root holding three TextViews.
 * inflate builds the tree and passes it to bind, which checks count_tv, more_tv and then title_tv,
 * and stops at the first one that is missing.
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

public final class ItemDiscoverGroupTitleBinding implements BindingHolder {
    private final RelativeLayout rootView;

    public final TextView countTv;

    public final TextView moreTv;

    public final TextView titleTv;

    private ItemDiscoverGroupTitleBinding(RelativeLayout rootView, TextView countTv, TextView moreTv, TextView titleTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.moreTv = moreTv;
        this.titleTv = titleTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemDiscoverGroupTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDiscoverGroupTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true the root is added to
        // parent afterwards, so a null parent combined with true throws at addView.
        View root = inflater.inflate(R.layout.item_discover_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDiscoverGroupTitleBinding bind(View rootView) {
        int id;
        // The labeled block turns each null lookup into a jump to the shared error path after it,
        // where id still holds the ID that was being looked up. Only that first missing ID is
        // reported.
        missingId: {
            id = R.id.count_tv;
            TextView countTv = ViewFinder.findChildViewById(R.id.count_tv, rootView);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.more_tv;
            TextView moreTv = ViewFinder.findChildViewById(R.id.more_tv, rootView);
            if (moreTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemDiscoverGroupTitleBinding((RelativeLayout) rootView, countTv, moreTv, titleTv);
        }
        // getResourceName gives the qualified "package:type/entry" name, so a missing title_tv
        // shows up under that full resource name in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
