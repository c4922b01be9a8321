package com.jalnezo.comm.widget.global.base.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import unnamed.BindingHolder;
import unnamed.DesignFragment;
import unnamed.WidgetStyle;

/**
 * One setting of a widget's design page, with the view binding {@code VB} of its layout. A user edit
 * calls {@link #notifyStyle}: the widget's style is written and the preview and the home-screen widget
 * are drawn again.
 */
public abstract class AbsVBFeature<VB extends BindingHolder> {
    public VB vb;
    private DesignFragment superFragment;

    /** Inflates the feature's binding into {@code parent} and shows the style's values. */
    public View createView(DesignFragment fragment, ViewGroup parent) {
        superFragment = fragment;
        vb = inflate(LayoutInflater.from(parent.getContext()), parent);
        onInit(getStyle());
        return vb.getRoot();
    }

    @SuppressWarnings("unchecked")
    private VB inflate(LayoutInflater inflater, ViewGroup parent) {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    public Context getContext() {
        return superFragment.requireContext();
    }

    public DesignFragment getSuperFragment() {
        return superFragment;
    }

    public WidgetStyle getStyle() {
        return superFragment.getStyle();
    }

    public void notifyStyle(String key, Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        notifyStyle(values);
    }

    public void notifyStyle(Map<String, ?> values) {
        superFragment.notifyStyle(values);
    }

    public void onInit(WidgetStyle style) {
    }

    public void onStyleChange(WidgetStyle style) {
    }
}
