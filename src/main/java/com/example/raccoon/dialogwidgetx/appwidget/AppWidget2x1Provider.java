package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/** The home-screen widget of 2x1 cells. */
public class AppWidget2x1Provider extends SDKWidgetProvider {
}
