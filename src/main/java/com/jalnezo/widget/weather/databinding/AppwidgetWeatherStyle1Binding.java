/*
 * Binds the first weather style's RelativeLayout root to eight typed child views: a background
 * FrameLayout, a weather icon, and temperature, weather, info, update-time, air and city-name
 * texts. Both inflate overloads end in bind. bind looks up each child by id in declaration order
 * and builds the holder only when all eight exist. Otherwise it throws, naming the first missing
 * id.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_weather_style_1.xml}. */
public final class AppwidgetWeatherStyle1Binding implements BindingHolder {
    /**
     * getRoot returns this field, which is the view passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final FrameLayout bgLayout;
    public final TextView curTemTv;
    public final TextView curWeaTv;
    public final ImageView weatherIconImg;
    public final TextView curInfoTv;
    public final TextView updateTimeTv;
    public final TextView airFlagTv;
    public final TextView cityNameTv;

    private AppwidgetWeatherStyle1Binding(RelativeLayout rootView, FrameLayout bgLayout, TextView curTemTv, TextView curWeaTv, ImageView weatherIconImg, TextView curInfoTv, TextView updateTimeTv, TextView airFlagTv, TextView cityNameTv) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.curTemTv = curTemTv;
        this.curWeaTv = curWeaTv;
        this.weatherIconImg = weatherIconImg;
        this.curInfoTv = curInfoTv;
        this.updateTimeTv = updateTimeTv;
        this.airFlagTv = airFlagTv;
        this.cityNameTv = cityNameTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root takes no layout parameters from a container.
     */
    public static AppwidgetWeatherStyle1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetWeatherStyle1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only lends layout parameters, and addView below
        // does the attaching. attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.appwidget_weather_style_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetWeatherStyle1Binding bind(View rootView) {
        // Tracks the id under lookup, so the error path names the view that came back null.
        int id;
        // A break jumps past the constructor to the error path. Lookups stop at the first null, so
        // later ids are not checked.
        missingId: {
            id = R.id.bg_layout;
            FrameLayout bgLayout = ViewFinder.findChildViewById(R.id.bg_layout, rootView);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.cur_tem_tv;
            TextView curTemTv = ViewFinder.findChildViewById(R.id.cur_tem_tv, rootView);
            if (curTemTv == null) {
                break missingId;
            }

            id = R.id.cur_wea_tv;
            TextView curWeaTv = ViewFinder.findChildViewById(R.id.cur_wea_tv, rootView);
            if (curWeaTv == null) {
                break missingId;
            }

            id = R.id.weather_icon_img;
            ImageView weatherIconImg = ViewFinder.findChildViewById(R.id.weather_icon_img, rootView);
            if (weatherIconImg == null) {
                break missingId;
            }

            id = R.id.cur_info_tv;
            TextView curInfoTv = ViewFinder.findChildViewById(R.id.cur_info_tv, rootView);
            if (curInfoTv == null) {
                break missingId;
            }

            // Example: if update_time_tv is missing, the five earlier views are found, id becomes
            // update_time_tv, the lookup returns null, and the message names update_time_tv.
            id = R.id.update_time_tv;
            TextView updateTimeTv = ViewFinder.findChildViewById(R.id.update_time_tv, rootView);
            if (updateTimeTv == null) {
                break missingId;
            }

            id = R.id.air_flag_tv;
            TextView airFlagTv = ViewFinder.findChildViewById(R.id.air_flag_tv, rootView);
            if (airFlagTv == null) {
                break missingId;
            }

            id = R.id.city_name_tv;
            TextView cityNameTv = ViewFinder.findChildViewById(R.id.city_name_tv, rootView);
            if (cityNameTv == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException.
            return new AppwidgetWeatherStyle1Binding((RelativeLayout) rootView, bgLayout, curTemTv, curWeaTv, weatherIconImg, curInfoTv, updateTimeTv, airFlagTv, cityNameTv);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
