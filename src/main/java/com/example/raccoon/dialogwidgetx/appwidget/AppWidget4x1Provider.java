package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/** The home-screen widget of 4x1 cells. */
public class AppWidget4x1Provider extends SDKWidgetProvider {
}
