/*
 * Wraps the inflated timer-type setting layout. inflate builds the view tree from
 * appwidget_time_view_feature_timer_type, bind finds the title, the RadioGroup and its three
 * RadioButtons by id and stores them in final public fields, and getRoot returns the root
 * LinearLayout. TimerTypeFeature reads typeRg from this binding to show and change the chosen
 * type.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_time_view_feature_timer_type.xml}. */
public final class AppwidgetTimeViewFeatureTimerTypeBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;
    public final RadioGroup typeRg;
    public final RadioButton lifeRb;
    public final RadioButton yearRb;
    public final RadioButton monthRb;

    private AppwidgetTimeViewFeatureTimerTypeBinding(LinearLayout rootView, TextView featureTitleTv, RadioGroup typeRg, RadioButton lifeRb, RadioButton yearRb, RadioButton monthRb) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.typeRg = typeRg;
        this.lifeRb = lifeRb;
        this.yearRb = yearRb;
        this.monthRb = monthRb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTimeViewFeatureTimerTypeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AppwidgetTimeViewFeatureTimerTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false, only for layout parameters. Attaching is done
        // separately on the next lines, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_time_view_feature_timer_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTimeViewFeatureTimerTypeBinding bind(View rootView) {
        int id;
        // A break from missingId carries the id of the first absent view, and views later in the
        // order are not looked up. The message names that view through getResourceName, for
        // instance the resource name of type_rg when the group is absent.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.type_rg;
            RadioGroup typeRg = ViewFinder.findChildViewById(R.id.type_rg, rootView);
            if (typeRg == null) {
                break missingId;
            }

            id = R.id.life_rb;
            RadioButton lifeRb = ViewFinder.findChildViewById(R.id.life_rb, rootView);
            if (lifeRb == null) {
                break missingId;
            }

            id = R.id.year_rb;
            RadioButton yearRb = ViewFinder.findChildViewById(R.id.year_rb, rootView);
            if (yearRb == null) {
                break missingId;
            }

            id = R.id.month_rb;
            RadioButton monthRb = ViewFinder.findChildViewById(R.id.month_rb, rootView);
            if (monthRb == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another view type throws
            // ClassCastException here instead of the missing-view exception.
            return new AppwidgetTimeViewFeatureTimerTypeBinding((LinearLayout) rootView, featureTitleTv, typeRg, lifeRb, yearRb, monthRb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The local String shares the name missingId with the label above; Java keeps labels apart
        // from variables, so both are legal.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
