package com.example.raccoon.dialogwidget.app;

import com.jalnezo.comm.widget.global.app.BaseApp;

/**
 * The application of the widget app (named in the manifest).
 */
public class App extends BaseApp {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
