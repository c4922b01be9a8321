package com.xxxlin.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Application base of the widget apps: keeps one instance of each app-wide manager.
 */
public class BaseApplication extends Application {

    private final Map<Class<?>, Object> managers = new HashMap<>();

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** Runs the task on a background thread of the app. */
    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread after {@code delayMillis}. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Drops a task posted with {@link #postDelayed} that has not run yet. */
    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void cancel(Runnable task) {
        removeCallbacks(task);
    }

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
