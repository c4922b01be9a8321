package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/** One more home-screen widget entry, enabled once the app is set up (AppWidgetConfig.init). */
public class ExtraXWidget extends SDKWidgetProvider {
}
