package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/**
 * The widget's click command (see {@link AbsCommLaunchFeature}), stored as String {@code launch}.
 */
public class CommLaunchFeature extends AbsCommLaunchFeature {

    public static final String KEY = "launch";

    public CommLaunchFeature() {
        super(null, KEY);
    }

    public CommLaunchFeature(String title) {
        super(title, KEY);
    }

    /** The stored command, or null. */
    public static String get(WidgetStyle style) {
        return readCmd(style, KEY);
    }

    public static String getCmd(WidgetStyle style) {
        return get(style);
    }
}
