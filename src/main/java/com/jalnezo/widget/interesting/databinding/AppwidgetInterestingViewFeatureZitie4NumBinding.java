/*
 * Gives typed access to the title view and the edit text of the zitie_4_num feature layout.
 * inflate builds the view tree and passes its root to bind. bind checks both children by id and
 * either returns the binding or throws. The exception names the resource of the first child that
 * is missing.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_interesting_view_feature_zitie_4_num.xml}. */
public final class AppwidgetInterestingViewFeatureZitie4NumBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final EditText zitieTextEt;

    private AppwidgetInterestingViewFeatureZitie4NumBinding(LinearLayout rootView,
            TextView featureTitleTv,
            EditText zitieTextEt) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.zitieTextEt = zitieTextEt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureZitie4NumBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureZitie4NumBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
        // params without attaching inside inflate. attachToParent true then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_4_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureZitie4NumBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup first records its id, so the break leaves id pointing at the view that
            // was not found.
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.zitie_text_et;
            EditText zitieTextEt = ViewFinder.findChildViewById(R.id.zitie_text_et, rootView);
            if (zitieTextEt == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast rather than at a lookup.
            return new AppwidgetInterestingViewFeatureZitie4NumBinding((LinearLayout) rootView, featureTitleTv, zitieTextEt);
        }
        // The missing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
