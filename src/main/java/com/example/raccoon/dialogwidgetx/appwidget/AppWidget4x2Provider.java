package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/** The home-screen widget of 4x2 cells. */
public class AppWidget4x2Provider extends SDKWidgetProvider {
}
