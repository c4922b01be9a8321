/*
 * Binds comm_view_feature_bg_picture_dialog_preview, a FrameLayout root with one ImageView.
 * inflate builds the tree and passes it to bind, and bind returns the binding only when that
 * ImageView is found, throwing NullPointerException otherwise.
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

/** View binding of {@code res/layout/comm_view_feature_bg_picture_dialog_preview.xml}. */
public final class CommViewFeatureBgPictureDialogPreviewBinding implements BindingHolder {
    /**
     * Private root, returned by getRoot as a FrameLayout so callers need no cast.
     */
    private final FrameLayout rootView;

    public final ImageView img;

    private CommViewFeatureBgPictureDialogPreviewBinding(FrameLayout rootView,
            ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the caller is responsible for placing getRoot() in a
     * container.
     */
    public static CommViewFeatureBgPictureDialogPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureBgPictureDialogPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's FrameLayout root and not
        // parent.
        View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_dialog_preview, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureBgPictureDialogPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            // Set before the lookup so the exception below can name img if the lookup returns
            // null.
            id = R.id.img;
            ImageView img = ViewFinder.findChildViewById(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after img is found. A root of another type gives
            // ClassCastException.
            return new CommViewFeatureBgPictureDialogPreviewBinding((FrameLayout) rootView, img);
        }
        // Builds the message from the resource name, so a missing img is reported with a name
        // ending in id/img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
