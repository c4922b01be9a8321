/*
 * Gives typed access to the three text views of the zitie_1_num feature layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * and returns a binding that holds the root and all three views. It fails with the resource name
 * of the first child it cannot find. The fields are final, so a binding always refers to the one
 * tree it was made from.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_interesting_view_feature_zitie_1_num.xml}. */
public final class AppwidgetInterestingViewFeatureZitie1NumBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView zitieCharTv;

    public final TextView zitieEditTv;

    private AppwidgetInterestingViewFeatureZitie1NumBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView zitieCharTv,
            TextView zitieEditTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.zitieCharTv = zitieCharTv;
        this.zitieEditTv = zitieEditTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureZitie1NumBinding inflate(LayoutInflater inflater) {
        // With no parent, the tree is built without parent layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureZitie1NumBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent only supplies layout params. The view
        // is added below only when attachToParent is set, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_1_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureZitie1NumBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a null result leaves id holding that view's id when the
        // break exits the block. For example, a missing zitie_char_tv skips the third lookup and
        // reports zitie_char_tv.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.zitie_char_tv;
            TextView zitieCharTv = ViewFinder.findChildViewById(R.id.zitie_char_tv, rootView);
            if (zitieCharTv == null) {
                break missingId;
            }

            id = R.id.zitie_edit_tv;
            TextView zitieEditTv = ViewFinder.findChildViewById(R.id.zitie_edit_tv, rootView);
            if (zitieEditTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type fails here with a
            // ClassCastException instead.
            return new AppwidgetInterestingViewFeatureZitie1NumBinding((LinearLayout) rootView, featureTitleTv, zitieCharTv, zitieEditTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
