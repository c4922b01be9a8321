/*
 * Binds the picture feature layout to a title, an ImageView and two text views for picking and
 * clearing. inflate creates the tree from R.layout.comm_view_feature_picture and passes it to
 * bind. bind finds each child by id and builds the instance only when all four exist. If any is
 * missing, it throws a NullPointerException naming the first missing id in lookup order.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_picture.xml}. */
public final class CommViewFeaturePictureBinding implements BindingHolder {
    /**
     * Exposed through getRoot. bind casts to LinearLayout, so a root of another type throws a
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final ImageView pictureImg;

    public final TextView pickTv;

    public final TextView clearTv;

    private CommViewFeaturePictureBinding(LinearLayout rootView,
            TextView featureTitleTv,
            ImageView pictureImg,
            TextView pickTv,
            TextView clearTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.pictureImg = pictureImg;
        this.pickTv = pickTv;
        this.clearTv = clearTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is inflated detached and without parent layout params.
     */
    public static CommViewFeaturePictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeaturePictureBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, because attachToRoot is false. The manual
        // addView attaches it, so bind receives the inflated root. A true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.comm_view_feature_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeaturePictureBinding bind(View rootView) {
        // The current lookup's id, left in place by a break so the error can name it.
        int id;
        // A null lookup breaks to the throw below. Example: if pick_tv is missing, id is
        // R.id.pick_tv at the break, clear_tv is never searched, and the message names pick_tv.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.picture_img;
            ImageView pictureImg = ViewFinder.findChildViewById(R.id.picture_img, rootView);
            if (pictureImg == null) {
                break missingId;
            }

            id = R.id.pick_tv;
            TextView pickTv = ViewFinder.findChildViewById(R.id.pick_tv, rootView);
            if (pickTv == null) {
                break missingId;
            }

            id = R.id.clear_tv;
            TextView clearTv = ViewFinder.findChildViewById(R.id.clear_tv, rootView);
            if (clearTv == null) {
                break missingId;
            }

            return new CommViewFeaturePictureBinding((LinearLayout) rootView, featureTitleTv, pictureImg, pickTv, clearTv);
        }
        // Converts the id into a package:type/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
