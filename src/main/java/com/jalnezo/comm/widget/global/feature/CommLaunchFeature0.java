package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/**
 * A second click command of a widget with several clickable parts (see {@link AbsCommLaunchFeature}),
 * stored as String {@code launch_0}.
 */
public class CommLaunchFeature0 extends AbsCommLaunchFeature {

    public static final String KEY = "launch_0";

    public CommLaunchFeature0(String title) {
        super(title, KEY);
    }

    /** The stored command, or null. */
    public static String readCmd(WidgetStyle style) {
        return readCmd(style, KEY);
    }

    public static String getAction(WidgetStyle style) {
        return readCmd(style);
    }
}
