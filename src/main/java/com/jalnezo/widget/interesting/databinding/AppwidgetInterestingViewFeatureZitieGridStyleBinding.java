/*
 * Gives typed access to the two title text views and the radio group of the zitie_grid_style
 * feature layout. inflate creates the tree and hands its root to bind. bind resolves each child by
 * id in field order. It returns a binding over that root, or throws naming the first child it did
 * not find. All fields are final and set once in the private constructor, which only bind calls.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_interesting_view_feature_zitie_grid_style.xml}. */
public final class AppwidgetInterestingViewFeatureZitieGridStyleBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final RadioGroup zitieGridStyleGroup;

    private AppwidgetInterestingViewFeatureZitieGridStyleBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            RadioGroup zitieGridStyleGroup) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.zitieGridStyleGroup = zitieGridStyleGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureZitieGridStyleBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root stays detached and
        // has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureZitieGridStyleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching; a non-null parent only supplies layout params
        // here. The addView below runs only for attachToParent true and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_grid_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureZitieGridStyleBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so after a break id names the view that came
        // back null. For example, a missing feature_title_tv_vip stops the search before the radio
        // group.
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

            id = R.id.zitie_grid_style_group;
            RadioGroup zitieGridStyleGroup = ViewFinder.findChildViewById(R.id.zitie_grid_style_group, rootView);
            if (zitieGridStyleGroup == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException at this cast.
            return new AppwidgetInterestingViewFeatureZitieGridStyleBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, zitieGridStyleGroup);
        }
        // The missing id is resolved to its resource name and put in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
