package com.jalnezo.comm.widget.global.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.xxxlin.core.BaseApplication;


import unnamed.BindingHolder;
import unnamed.ViewFinder;

/**
 * An activity of the app showing the layout of its view binding {@code VB}.
 */
public abstract class BaseAppActivity<VB extends BindingHolder> extends AppCompatActivity {
    public VB vb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadVB();
    }

    /** Inflates the binding and shows it. */
    public void loadVB() {
        vb = ViewFinder.inflateBinding(this, getLayoutInflater(), null);
        setContentView(vb.getRoot());
    }

    /** The app-wide instance of {@code type} (a view model shared by all screens). */
    public <T> T getApplicationScopeViewModel(Class<T> type) {
        return ((BaseApplication) getApplication()).obtain(type);
    }

    /** The string {@code resId} formatted with {@code args}, its HTML (links, bold ...) turned into styled text. */
    public CharSequence getHtmlString(int resId, Object... args) {
        return HtmlCompat.fromHtml(getString(resId, args), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public Context getContext() {
        return this;
    }

    /** The context to build this screen's views with (its theme). */
    public Context getUiContext() {
        return this;
    }

    /** The context the widgets are made and drawn with (the application's, as on the home screen). */
    public Context getWidgetContext() {
        return getApplicationContext();
    }

    public Activity getActivity() {
        return this;
    }
}
