package com.jalnezo.widget.weather.feature;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureDwServerBinding;

import unnamed.WidgetStyle;

/**
 * The city whose weather the widget shows: the weather server's location, stored as String {@code dw_server_city}.
 * Its name is also the key of the widget's cached weather (the server id).
 */
public class DwServerFeature extends AbsVBFeature<AppwidgetWeatherViewFeatureDwServerBinding> {

    public static final String KEY = "dw_server_city";
    public static final String DEFAULT_CITY = "深圳";

    @Override
    public void onInit(WidgetStyle style) {
        onStyleChange(style);
        vb.saveTv.setOnClickListener(v -> {
            String city = vb.cityEt.getText().toString().trim();
            if (TextUtils.isEmpty(city) || city.equals(getServerId(getStyle()))) {
                return;
            }
            notifyStyle(KEY, city);
        });
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        vb.cityEt.setText(getServerId(style));
    }

    /** The widget's city (the weather server's location id). */
    public static String getServerId(WidgetStyle style) {
        String city = style.get(DEFAULT_CITY, String.class, KEY);
        return TextUtils.isEmpty(city) ? DEFAULT_CITY : city;
    }
}
