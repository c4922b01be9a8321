/*
 * Gives typed access to the views of comm_view_feature_bg_picture: a LinearLayout root with two
 * title TextViews, a RecyclerView, two nested LinearLayouts, two blur TextViews and a
 * ControlSeekbar. inflate creates the tree and delegates to bind, and bind can also be used on a
 * tree that is already inflated. bind checks the eight children one after another in a fixed
 * order. The constructor runs only when all eight are found, so every public field of a returned
 * binding is non-null. Otherwise the first absent child is reported through a
 * NullPointerException.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_bg_picture.xml}. */
public final class CommViewFeatureBgPictureBinding implements BindingHolder {
    /**
     * The root is exposed only through getRoot. The public fields below cover the children that
     * bind looks up.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final RecyclerView recyclerView;

    /**
     * Both layout fields are typed LinearLayout, so a view with the matching ID that is another
     * ViewGroup type cannot be stored here.
     */
    public final LinearLayout builtImgLayout;

    public final LinearLayout pictureImgLayout;

    public final TextView titleBlur;

    public final TextView titleBlurVip;

    public final ControlSeekbar seekbarBlur;

    private CommViewFeatureBgPictureBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            RecyclerView recyclerView,
            LinearLayout builtImgLayout,
            LinearLayout pictureImgLayout,
            TextView titleBlur,
            TextView titleBlurVip,
            ControlSeekbar seekbarBlur) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.recyclerView = recyclerView;
        this.builtImgLayout = builtImgLayout;
        this.pictureImgLayout = pictureImgLayout;
        this.titleBlur = titleBlur;
        this.titleBlurVip = titleBlurVip;
        this.seekbarBlur = seekbarBlur;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). The result is detached, and its root must be
     * added to a container by the caller.
     */
    public static CommViewFeatureBgPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureBgPictureBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root, which
        // bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.comm_view_feature_bg_picture, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the root of this layout. The root must be a LinearLayout, and every
     * child ID below must be found from it.
     */
    public static CommViewFeatureBgPictureBinding bind(View rootView) {
        // Records which ID is being looked up, so the exception after the block can name the
        // missing view.
        int id;
        // The labeled block lets each failed lookup leave with a single break instead of repeating
        // the throw eight times.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_vip;
            TextView featureTitleTvVip = ViewFinder.findChildViewById(R.id.feature_title_tv_vip, rootView);
            if (featureTitleTvVip == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.built_img_layout;
            LinearLayout builtImgLayout = ViewFinder.findChildViewById(R.id.built_img_layout, rootView);
            if (builtImgLayout == null) {
                break missingId;
            }

            id = R.id.picture_img_layout;
            LinearLayout pictureImgLayout = ViewFinder.findChildViewById(R.id.picture_img_layout, rootView);
            if (pictureImgLayout == null) {
                break missingId;
            }

            id = R.id.title_blur;
            TextView titleBlur = ViewFinder.findChildViewById(R.id.title_blur, rootView);
            if (titleBlur == null) {
                break missingId;
            }

            id = R.id.title_blur_vip;
            TextView titleBlurVip = ViewFinder.findChildViewById(R.id.title_blur_vip, rootView);
            if (titleBlurVip == null) {
                break missingId;
            }

            // This is the last lookup. If it and earlier ones are all missing, only the earliest
            // one is reported, because the first break ends the search.
            id = R.id.seekbar_blur;
            ControlSeekbar seekbarBlur = ViewFinder.findChildViewById(R.id.seekbar_blur, rootView);
            if (seekbarBlur == null) {
                break missingId;
            }

            // Reached only when all eight lookups were non-null. The LinearLayout cast can still
            // throw ClassCastException for a root of another type.
            return new CommViewFeatureBgPictureBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, recyclerView, builtImgLayout, pictureImgLayout, titleBlur, titleBlurVip, seekbarBlur);
        }
        // Converts the stored ID into its full resource name for the message. For example, a
        // missing seekbar_blur yields a name ending in id/seekbar_blur.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
