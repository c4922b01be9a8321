package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/**
 * Another click command of a widget with several clickable parts (see {@link AbsCommLaunchFeature}),
 * stored as String {@code launch_1}.
 */
public class CommLaunchFeature1 extends AbsCommLaunchFeature {

    public static final String KEY = "launch_1";

    public CommLaunchFeature1(String title) {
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
