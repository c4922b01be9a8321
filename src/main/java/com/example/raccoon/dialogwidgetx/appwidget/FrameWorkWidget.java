package com.example.raccoon.dialogwidgetx.appwidget;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

/** The home-screen widget of any size. */
public class FrameWorkWidget extends SDKWidgetProvider {
}
