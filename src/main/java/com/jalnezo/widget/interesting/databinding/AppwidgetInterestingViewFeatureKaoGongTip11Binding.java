/*
 * Binds two LinearLayout containers, difficulty_flow_layout and number_count_flow_layout, from the
 * tip11 layout. inflate turns the layout resource into views and hands the root to bind, and bind
 * can also take an existing tree. The difficulty container is searched first, so when both are
 * missing only its id is reported.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_interesting_view_feature_kao_gong_tip11.xml. */
public final class AppwidgetInterestingViewFeatureKaoGongTip11Binding implements BindingHolder {
    /**
     * The root, exposed through getRoot for placing into a window or container.
     */
    private final LinearLayout rootView;

    public final LinearLayout difficultyFlowLayout;
    public final LinearLayout numberCountFlowLayout;

    private AppwidgetInterestingViewFeatureKaoGongTip11Binding(LinearLayout rootView, LinearLayout difficultyFlowLayout, LinearLayout numberCountFlowLayout) {
        this.rootView = rootView;
        this.difficultyFlowLayout = difficultyFlowLayout;
        this.numberCountFlowLayout = numberCountFlowLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip11Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip11Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, which runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip11Binding bind(View rootView) {
        int id;
        // Each assignment to id comes before its lookup, so leaving the label always carries the
        // id of the view that failed.
        missingId: {
            id = R.id.difficulty_flow_layout;
            LinearLayout difficultyFlowLayout = ViewFinder.findChildViewById(R.id.difficulty_flow_layout, rootView);
            if (difficultyFlowLayout == null) {
                break missingId;
            }

            id = R.id.number_count_flow_layout;
            LinearLayout numberCountFlowLayout = ViewFinder.findChildViewById(R.id.number_count_flow_layout, rootView);
            if (numberCountFlowLayout == null) {
                break missingId;
            }

            // Reached only after both lookups return non-null; the root still has to be a
            // LinearLayout for the cast to succeed.
            return new AppwidgetInterestingViewFeatureKaoGongTip11Binding((LinearLayout) rootView, difficultyFlowLayout, numberCountFlowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
