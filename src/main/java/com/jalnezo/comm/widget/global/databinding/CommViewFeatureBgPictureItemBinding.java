/*
 * Binds comm_view_feature_bg_picture_item, a FrameLayout root holding three ImageViews. inflate
 * creates the tree and delegates to bind, or bind can be called on a tree that already exists.
 * bind checks img, add and img_check in that order, constructs the binding only when all three are
 * found, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_bg_picture_item.xml}. */
public final class CommViewFeatureBgPictureItemBinding implements BindingHolder {
    /**
     * Exposed through getRoot. The three ImageView fields are always non-null once constructed.
     */
    private final FrameLayout rootView;

    public final ImageView img;

    public final ImageView add;

    public final ImageView imgCheck;

    private CommViewFeatureBgPictureItemBinding(FrameLayout rootView,
            ImageView img,
            ImageView add,
            ImageView imgCheck) {
        this.rootView = rootView;
        this.img = img;
        this.add = add;
        this.imgCheck = imgCheck;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent. The caller attaches getRoot() itself.
     */
    public static CommViewFeatureBgPictureItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureBgPictureItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the returned view is the item root. When a parent is
        // given, it only supplies layout params here.
        View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureBgPictureItemBinding bind(View rootView) {
        // Tracks the ID under lookup. Because checks stop at the first null, if both add and
        // img_check are absent, only add is reported.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewFinder.findChildViewById(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.add;
            ImageView add = ViewFinder.findChildViewById(R.id.add, rootView);
            if (add == null) {
                break missingId;
            }

            id = R.id.img_check;
            ImageView imgCheck = ViewFinder.findChildViewById(R.id.img_check, rootView);
            if (imgCheck == null) {
                break missingId;
            }

            // All three views are present at this point. The FrameLayout cast may still throw
            // ClassCastException for a mismatched root.
            return new CommViewFeatureBgPictureItemBinding((FrameLayout) rootView, img, add, imgCheck);
        }
        // Resolves the stored ID to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
