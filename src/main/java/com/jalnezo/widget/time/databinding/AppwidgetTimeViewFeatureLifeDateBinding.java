/*
 * Wraps the inflated life-date setting layout. inflate creates the view tree from
 * appwidget_time_view_feature_life_date, bind finds the title and the two date TextViews by id and
 * keeps them in final public fields, and getRoot returns the root LinearLayout. bind either
 * returns a binding whose fields are all non-null or throws, so callers can use the fields without
 * null checks.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_time_view_feature_life_date.xml}. */
public final class AppwidgetTimeViewFeatureLifeDateBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;
    public final TextView startDateTv;
    public final TextView endDateTv;

    private AppwidgetTimeViewFeatureLifeDateBinding(LinearLayout rootView, TextView featureTitleTv, TextView startDateTv, TextView endDateTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.startDateTv = startDateTv;
        this.endDateTv = endDateTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTimeViewFeatureLifeDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetTimeViewFeatureLifeDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so parent only supplies layout parameters, and the
        // view is added by hand afterwards. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.appwidget_time_view_feature_life_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTimeViewFeatureLifeDateBinding bind(View rootView) {
        int id;
        // Each lookup first writes its id into id, so a break out of this labelled block leaves id
        // holding the first view not found. For example, a missing start_date_tv breaks with id
        // set to R.id.start_date_tv, and end_date_tv is never looked up.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.start_date_tv;
            TextView startDateTv = ViewFinder.findChildViewById(R.id.start_date_tv, rootView);
            if (startDateTv == null) {
                break missingId;
            }

            id = R.id.end_date_tv;
            TextView endDateTv = ViewFinder.findChildViewById(R.id.end_date_tv, rootView);
            if (endDateTv == null) {
                break missingId;
            }

            return new AppwidgetTimeViewFeatureLifeDateBinding((LinearLayout) rootView, featureTitleTv, startDateTv, endDateTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
