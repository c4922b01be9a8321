/*
 * Gives typed access to the four children of the zitie_4_num_double feature layout: a title, two
 * edit texts and a swap text view. Both inflate overloads end in bind. bind looks up the children
 * in field order and stops at the first one it cannot find. On success it returns a binding over
 * the given root, with every field set; otherwise it throws with that child's resource name.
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

/** View binding of {@code res/layout/appwidget_interesting_view_feature_zitie_4_num_double.xml}. */
public final class AppwidgetInterestingViewFeatureZitie4NumDoubleBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final EditText zitieFrontEt;

    public final EditText zitieBackEt;

    public final TextView zitieSwapTv;

    private AppwidgetInterestingViewFeatureZitie4NumDoubleBinding(LinearLayout rootView,
            TextView featureTitleTv,
            EditText zitieFrontEt,
            EditText zitieBackEt,
            TextView zitieSwapTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.zitieFrontEt = zitieFrontEt;
        this.zitieBackEt = zitieBackEt;
        this.zitieSwapTv = zitieSwapTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureZitie4NumDoubleBinding inflate(LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so nothing is attached and no
        // parent layout params apply.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureZitie4NumDoubleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout params, since attachToRoot is false.
        // Attaching happens only through addView below, which fails on a null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_4_num_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureZitie4NumDoubleBinding bind(View rootView) {
        int id;
        // The labeled block gives a single failure exit. id always holds the id of the lookup that
        // just ran, so the report names the right view. For example, if zitie_back_et is absent,
        // zitie_swap_tv is never looked up and the message names zitie_back_et.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.zitie_front_et;
            EditText zitieFrontEt = ViewFinder.findChildViewById(R.id.zitie_front_et, rootView);
            if (zitieFrontEt == null) {
                break missingId;
            }

            id = R.id.zitie_back_et;
            EditText zitieBackEt = ViewFinder.findChildViewById(R.id.zitie_back_et, rootView);
            if (zitieBackEt == null) {
                break missingId;
            }

            id = R.id.zitie_swap_tv;
            TextView zitieSwapTv = ViewFinder.findChildViewById(R.id.zitie_swap_tv, rootView);
            if (zitieSwapTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new AppwidgetInterestingViewFeatureZitie4NumDoubleBinding((LinearLayout) rootView, featureTitleTv, zitieFrontEt, zitieBackEt, zitieSwapTv);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
