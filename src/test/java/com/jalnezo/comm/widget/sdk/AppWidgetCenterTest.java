/*
 * Exercises the widget center against Robolectric's app widget manager. place asks the center to
 * pin a widget, lets the shadow launcher create the matching home-screen widget, drains the
 * center's executor and reads that widget's record back by serial id. The tests check that the
 * periodic refresh redraws only widgets whose last update is old enough, and that deleting a
 * favorite stops createWidget from returning the cached object. Each test clears the widget
 * database singleton first.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetCenterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The widget database of an earlier test's application is not this one's. */
    @Before
    public void newDatabase() {
        WidgetDatabase.instance = null;
    }
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    private WidgetData.DesktopWidgetInfo place(String serialId) throws Exception {
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), 161, serialId,
                new WidgetStyle(), new Bundle());
        // The shadow launcher creates the widget only after the pin request, standing in for the
        // user accepting it; the same 161 goes to createWidget below so the lookup finds this
        // record.
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        // An empty task submitted to the center's executor and awaited serves as a barrier for the
        // binding work the new widget queued.
        AppWidgetCenter.get().getExecutorService().submit(() -> { }).get();
        return AppWidgetCenter.get().createWidget(serialId, 161).desktopWidgets.get(appWidgetId);
    }

    @Test
    public void theHalfHourCheckRendersStaleHomeScreenWidgetsOnly() throws Exception {
        WidgetData.DesktopWidgetInfo stale = place("stale-" + System.nanoTime());
        WidgetData.DesktopWidgetInfo fresh = place("fresh-" + System.nanoTime());
        // Advancing the main looper clock by 31 minutes ages both widgets past half an hour; fresh
        // is then restamped with the current elapsed time, so only stale stays old.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        fresh.updateTime = SystemClock.elapsedRealtime();
        long staleBefore = stale.updateTime;
        long freshBefore = fresh.updateTime;

        // refreshAll is invoked directly, then the executor is drained so any redraw it queued has
        // changed updateTime before the asserts.
        AppWidgetCenter.refreshAll(AppWidgetCenter.get());
        AppWidgetCenter.get().getExecutorService().submit(() -> { }).get();

        assertTrue(stale.updateTime > staleBefore);
        assertEquals(freshBefore, fresh.updateTime);
    }

    @Test
    public void aDeletedHomeScreenWidgetIsNotHandedOutAgain() throws Exception {
        String serialId = "deleted-" + System.nanoTime();
        place(serialId);
        WidgetData deleted = AppWidgetCenter.get().createWidget(serialId, 161);

        // After deleteFavorite the center must build a new WidgetData for the same serial id
        // instead of handing out the cached one, checked by identity.
        AppWidgetCenter.get().deleteFavorite(serialId);

        assertNotSame(deleted, AppWidgetCenter.get().createWidget(serialId, 161));
    }
}
