/*
 * Holds the views of the second constellation summary layout, found once by id so a caller reads
 * them as fields. inflate builds the layout and hands its root to bind, which looks up seven
 * children in order and throws on the first lookup that returns null, naming that view by its
 * resource name. The root itself must be a LinearLayout, and getRoot returns it for the caller to
 * attach or show.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_constellation_constellation_summary_2.xml. */
public final class AppwidgetConstellationConstellationSummary2Binding implements BindingHolder {
    private final LinearLayout rootView;

    public final ImageView closeImg;
    public final TextView summary;
    public final TextView infoTv;
    public final TextView allPerTv;
    public final TextView friendTv;
    public final TextView luckyColorTv;
    public final TextView luckyNumTv;

    private AppwidgetConstellationConstellationSummary2Binding(LinearLayout rootView, ImageView closeImg, TextView summary, TextView infoTv, TextView allPerTv, TextView friendTv, TextView luckyColorTv, TextView luckyNumTv) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.summary = summary;
        this.infoTv = infoTv;
        this.allPerTv = allPerTv;
        this.friendTv = friendTv;
        this.luckyColorTv = luckyColorTv;
        this.luckyNumTv = luckyNumTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated without attaching so that this method can add it itself. parent must
     * be non-null when attachToParent is true, and a non-null parent also gives the root its
     * layout params.
     */
    public static AppwidgetConstellationConstellationSummary2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_constellation_constellation_summary_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetConstellationConstellationSummary2Binding bind(View rootView) {
        int id;
        // id is set before each lookup so that, after a break out of this block, it still holds
        // the id of the view that was not found.
        missingId: {
            id = R.id.close_img;
            ImageView closeImg = ViewFinder.findChildViewById(id, rootView);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewFinder.findChildViewById(id, rootView);
            if (summary == null) {
                break missingId;
            }

            id = R.id.info_tv;
            TextView infoTv = ViewFinder.findChildViewById(id, rootView);
            if (infoTv == null) {
                break missingId;
            }

            id = R.id.all_per_tv;
            TextView allPerTv = ViewFinder.findChildViewById(id, rootView);
            if (allPerTv == null) {
                break missingId;
            }

            id = R.id.friend_tv;
            TextView friendTv = ViewFinder.findChildViewById(id, rootView);
            if (friendTv == null) {
                break missingId;
            }

            id = R.id.lucky_color_tv;
            TextView luckyColorTv = ViewFinder.findChildViewById(id, rootView);
            if (luckyColorTv == null) {
                break missingId;
            }

            id = R.id.lucky_num_tv;
            TextView luckyNumTv = ViewFinder.findChildViewById(id, rootView);
            if (luckyNumTv == null) {
                break missingId;
            }

            // This is reached only when all seven views were found; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new AppwidgetConstellationConstellationSummary2Binding((LinearLayout) rootView, closeImg, summary, infoTv, allPerTv, friendTv, luckyColorTv, luckyNumTv);
        }
        // getResourceName gives the full package:id/entry form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
