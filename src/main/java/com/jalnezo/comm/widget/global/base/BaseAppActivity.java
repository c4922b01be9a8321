package com.jalnezo.comm.widget.global.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.BindingHolder;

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
    @SuppressWarnings("unchecked")
    public void loadVB() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            vb = (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
        setContentView(vb.getRoot());
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
