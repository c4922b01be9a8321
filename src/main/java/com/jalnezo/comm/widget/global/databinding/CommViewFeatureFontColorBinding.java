/*
 * Binds comm_view_feature_font_color, a LinearLayout root with two title TextViews, a LinearLayout
 * for the swatches and a reset TextView. inflate builds the tree and delegates to bind, and bind
 * may also receive a tree inflated elsewhere. bind looks up the four children in a fixed order and
 * creates the binding only when all of them exist. The first one missing causes a
 * NullPointerException carrying its resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_font_color.xml}. */
public final class CommViewFeatureFontColorBinding implements BindingHolder {
    /**
     * Private root exposed by getRoot. The public fields are set only in the constructor, and none
     * is null.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    /**
     * Typed as LinearLayout, so the element with this ID in the layout must be a LinearLayout for
     * callers to use it as one.
     */
    public final LinearLayout fontColorSwatchLayout;

    public final TextView resetTv;

    private CommViewFeatureFontColorBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            LinearLayout fontColorSwatchLayout,
            TextView resetTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.fontColorSwatchLayout = fontColorSwatchLayout;
        this.resetTv = resetTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, leaving placement of getRoot() to the caller.
     */
    public static CommViewFeatureFontColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureFontColorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.comm_view_feature_font_color, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureFontColorBinding bind(View rootView) {
        // Assigned before each lookup. If swatches and reset are both missing, id still holds
        // R.id.font_color_swatch_layout when the block is left.
        int id;
        // One break target replaces four copies of the throw. Falling through the block is
        // impossible without returning.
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

            id = R.id.font_color_swatch_layout;
            LinearLayout fontColorSwatchLayout = ViewFinder.findChildViewById(R.id.font_color_swatch_layout, rootView);
            if (fontColorSwatchLayout == null) {
                break missingId;
            }

            id = R.id.reset_tv;
            TextView resetTv = ViewFinder.findChildViewById(R.id.reset_tv, rootView);
            if (resetTv == null) {
                break missingId;
            }

            // Reached only with all four views found. A non-LinearLayout root throws
            // ClassCastException.
            return new CommViewFeatureFontColorBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, fontColorSwatchLayout, resetTv);
        }
        // Looks up the full resource name of the stored ID to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
