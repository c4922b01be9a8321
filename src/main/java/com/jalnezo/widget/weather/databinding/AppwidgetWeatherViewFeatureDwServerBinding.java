/*
 * Binds the dw_server feature layout's LinearLayout root to a title text, a city EditText and a
 * save text. Both inflate overloads hand the new view to bind. bind checks the three ids in order
 * and throws a NullPointerException naming the first absent one.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_weather_view_feature_dw_server.xml}. */
public final class AppwidgetWeatherViewFeatureDwServerBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;
    public final EditText cityEt;
    public final TextView saveTv;

    private AppwidgetWeatherViewFeatureDwServerBinding(LinearLayout rootView, TextView featureTitleTv, EditText cityEt, TextView saveTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.cityEt = cityEt;
        this.saveTv = saveTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetWeatherViewFeatureDwServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetWeatherViewFeatureDwServerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, the view is added to parent by hand,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.appwidget_weather_view_feature_dw_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetWeatherViewFeatureDwServerBinding bind(View rootView) {
        int id;
        // Each null lookup breaks to the error path below, leaving id set to the missing view. For
        // example, a layout without save_tv passes the first two checks and reports save_tv.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.city_et;
            EditText cityEt = ViewFinder.findChildViewById(R.id.city_et, rootView);
            if (cityEt == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveTv = ViewFinder.findChildViewById(R.id.save_tv, rootView);
            if (saveTv == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
            return new AppwidgetWeatherViewFeatureDwServerBinding((LinearLayout) rootView, featureTitleTv, cityEt, saveTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
