/*
 * Shows toasts on the application context from AppContextProvider, so callers need no context of
 * their own. A string resource is resolved to text first, except in the long toast, which passes
 * the id straight to Toast.
 */
package com.xxxlin.core.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import unnamed.AppContextProvider;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String text) {
        Toast.makeText(AppContextProvider.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(AppContextProvider.get().getString(resId));
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showLongToast(@StringRes int resId) {
        Toast.makeText(AppContextProvider.get(), resId, Toast.LENGTH_LONG).show();
    }
}
