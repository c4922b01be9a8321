package com.example.raccoon.dialogwidget;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.jni.RaccoonComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ColorUtils;

/**
 * Starts the app on its host, Robolectric, and prints what it reached (see README: "Start").
 * Not a test: surefire runs it only when asked by name, {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        App app = App.instance;
        System.out.println("Application started: " + app.getClass().getName()
                + " (" + app.getString(R.string.app_name) + ")");
        System.out.println("privacy consent given: " + ColorUtils.isPrivacyAgreed());
        System.out.println("logged in: " + RaccoonComm.isLogin() + ", VIP: " + RaccoonComm.isVip());
    }
}
