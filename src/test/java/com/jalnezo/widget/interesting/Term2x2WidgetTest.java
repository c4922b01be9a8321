/*
 * Tests for the widget with id 131, which prints a nick, the device name, the battery level and
 * temperature, and storage use. Battery data comes from sticky ACTION_BATTERY_CHANGED broadcasts,
 * and storage from ShadowStatFs stats for the data directory. Before each test the database
 * singleton and the receivers map held by BroadcastHub.hub are both cleared. A later broadcast
 * must reach the placed widget, which is shown when the battery line changes after settle.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.BroadcastHub;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class Term2x2WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    /** The widget database of an earlier test's application is not this one's. */
    @Before
    public void newDatabase() throws Exception {
        WidgetDatabase.instance = null;
        // the receivers an earlier test's application registered went with it
        Field receivers = BroadcastHub.class.getDeclaredField("receivers");
        receivers.setAccessible(true);
        ((Map<?, ?>) receivers.get(BroadcastHub.hub)).clear();
    }

    private int place(WidgetStyle style) throws Exception {
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), 131,
                "term-" + System.nanoTime(), style, new Bundle());
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();
        return appWidgetId;
    }

    private String text(int appWidgetId, int id) {
        return ((TextView) launcher.getViewFor(appWidgetId).findViewById(id)).getText().toString();
    }

    /**
     * With the scale fixed at 100 the level reads as a percent. Temperature is sent in tenths of a
     * degree: 312 shows as "31.2℃", and 300 shows as "30℃" without ".0".
     */
    private void battery(int level, int temperature) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
    }

    @Test
    public void printsNickDeviceBatteryAndStorageAndFollowsTheBattery() throws Exception {
        // 128 GiB of 4 KiB blocks, 32 GiB of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 32 * 1024 * 1024, 8 * 1024 * 1024, 8 * 1024 * 1024);
        battery(57, 312);
        int appWidgetId = place(new WidgetStyle().put(16, "font_size"));

        assertEquals("leo", text(appWidgetId, R.id.name_tv));
        assertEquals("leo", text(appWidgetId, R.id.name_shadow_tv));
        assertEquals("[📱]  " + Build.DEVICE, text(appWidgetId, R.id.device_tv));
        assertEquals("[🔋]  57% 31.2℃", text(appWidgetId, R.id.battery_tv));
        assertEquals("[💾]  96.0GB/128.0GB", text(appWidgetId, R.id.storage_tv));
        TextView battery = launcher.getViewFor(appWidgetId).findViewById(R.id.battery_tv);
        // The battery text uses the ARGB colour 0xFFFFFB76.
        assertEquals(0xFFFFFB76, battery.getCurrentTextColor());
        // font_size 16 is applied as dp, and the comparison allows half a pixel for rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, app.getResources().getDisplayMetrics()),
                battery.getTextSize(), 0.5f);

        // A new sticky broadcast replaces the old one, and the widget re-renders from it once
        // settle runs.
        battery(58, 300);
        settle();
        assertEquals("[🔋]  58% 30℃", text(appWidgetId, R.id.battery_tv));
    }

    @Test
    public void printsTheNickAndDeviceNameOfItsStyle() throws Exception {
        battery(80, 250);
        // text_content replaces the default nick "leo", and string_0 replaces Build.DEVICE as the
        // device name.
        int appWidgetId = place(new WidgetStyle().put("neo", "text_content").put("pixel-9", "string_0"));
        assertEquals("neo", text(appWidgetId, R.id.name_tv));
        assertEquals("neo", text(appWidgetId, R.id.name_shadow_tv));
        assertEquals("[📱]  pixel-9", text(appWidgetId, R.id.device_tv));
        // A temperature of 250 prints as "25℃".
        assertEquals("[🔋]  80% 25℃", text(appWidgetId, R.id.battery_tv));
    }
}
