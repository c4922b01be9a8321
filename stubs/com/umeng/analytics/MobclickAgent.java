/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent of com.umeng.umsdk:common, not on
 * Maven Central). Events and error reports are kept in memory, in order, and only once
 * UMConfigure.init took effect (after the privacy grant), as the real SDK sends nothing before;
 * nothing leaves the machine.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobclickAgent {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> errors = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (UMConfigure.getInitStatus()) {
            // Kept in memory only, where the Umeng SDK queues events for upload.
            events.add(label == null ? eventId : eventId + ":" + label);
        }
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void reportError(Context context, String error) {
        if (UMConfigure.getInitStatus()) {
            errors.add(String.valueOf(error));
        }
    }

    /** The events recorded so far, "eventId" or "eventId:label". */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static List<String> getErrors() {
        synchronized (errors) {
            return new ArrayList<>(errors);
        }
    }

    public static void clear() {
        events.clear();
        errors.clear();
    }
}
