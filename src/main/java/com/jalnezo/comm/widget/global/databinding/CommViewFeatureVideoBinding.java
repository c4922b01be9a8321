/*
 * Binds the video feature layout to typed views: a nested LinearLayout for the entry, a title and
 * a subtitle text view. inflate creates the tree from R.layout.comm_view_feature_video and
 * delegates to bind. bind looks up the three children by id in order, starting with the nested
 * layout, and constructs only when all exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

/** View binding of {@code res/layout/comm_view_feature_video.xml}. */
public final class CommViewFeatureVideoBinding implements BindingHolder {
    /**
     * Exposed via getRoot. It is the cast root, distinct from entryVideoLayout, which bind finds
     * as a child by id.
     */
    private final LinearLayout rootView;

    public final LinearLayout entryVideoLayout;

    public final TextView featureTitleTv;

    public final TextView featureSubtitleTv;

    private CommViewFeatureVideoBinding(LinearLayout rootView,
            LinearLayout entryVideoLayout,
            TextView featureTitleTv,
            TextView featureSubtitleTv) {
        this.rootView = rootView;
        this.entryVideoLayout = entryVideoLayout;
        this.featureTitleTv = featureTitleTv;
        this.featureSubtitleTv = featureSubtitleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the inflated root stays detached, without parent layout params.
     */
    public static CommViewFeatureVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params. addView attaches it
        // manually, and bind receives the inflated root. A true attachToParent requires a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.comm_view_feature_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureVideoBinding bind(View rootView) {
        // Set ahead of each lookup, so a break leaves the id of the absent view.
        int id;
        // Here the nested layout is checked first. Example: if entry_video_layout is missing, id
        // is R.id.entry_video_layout, neither title view is looked up, and the message names that
        // layout.
        missingId: {
            id = R.id.entry_video_layout;
            LinearLayout entryVideoLayout = ViewFinder.findChildViewById(R.id.entry_video_layout, rootView);
            if (entryVideoLayout == null) {
                break missingId;
            }

            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.feature_subtitle_tv;
            TextView featureSubtitleTv = ViewFinder.findChildViewById(R.id.feature_subtitle_tv, rootView);
            if (featureSubtitleTv == null) {
                break missingId;
            }

            return new CommViewFeatureVideoBinding((LinearLayout) rootView, entryVideoLayout, featureTitleTv, featureSubtitleTv);
        }
        // Converts the id to its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
