package com.xxxlin.core;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Application base of the widget apps: keeps one instance of each app-wide manager.
 */
public class BaseApplication extends Application {

    private final Map<Class<?>, Object> managers = new HashMap<>();

    /**
     * The app-wide instance of {@code type}, created with its no-argument constructor on first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtain(Class<T> type) {
        Object manager = managers.get(type);
        if (manager == null) {
            try {
                manager = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            managers.put(type, manager);
        }
        return (T) manager;
    }
}
