package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/** The home-screen widget of 4x4 cells. */
public class AppWidget4x4Provider extends SDKWidgetProvider {
}
