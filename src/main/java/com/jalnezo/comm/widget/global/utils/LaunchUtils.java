package com.jalnezo.comm.widget.global.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xxxlin.core.utils.ToastUtils;

/**
 * Runs the click command a widget's launch feature stores: a URI with a scheme ({@code https://…}, {@code tel:…},
 * {@code intent:…}) is viewed, anything else is taken for the package name of an app to open.
 */
public final class LaunchUtils {

    static final String FAILED = "无法执行该操作";

    private LaunchUtils() {
    }

    public static void launch(Context context, String cmd) {
        if (context == null || TextUtils.isEmpty(cmd) || TextUtils.isEmpty(cmd.trim())) {
            return;
        }
        String command = cmd.trim();
        Intent intent = toIntent(context, command);
        if (intent == null) {
            ToastUtils.show(FAILED);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // ActivityNotFoundException, SecurityException, …
            ToastUtils.show(FAILED);
        }
    }

    private static Intent toIntent(Context context, String command) {
        Uri uri = Uri.parse(command);
        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            if ("intent".equalsIgnoreCase(scheme) || "android-app".equalsIgnoreCase(scheme)) {
                try {
                    int flags = "intent".equalsIgnoreCase(scheme)
                            ? Intent.URI_INTENT_SCHEME : Intent.URI_ANDROID_APP_SCHEME;
                    return Intent.parseUri(command, flags);
                } catch (Exception e) {
                    return null;
                }
            }
            return new Intent(Intent.ACTION_VIEW, uri);
        }
        try {
            return context.getPackageManager().getLaunchIntentForPackage(command);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
