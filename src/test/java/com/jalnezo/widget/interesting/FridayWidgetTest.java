/*
 * Places a widget with a chosen style on Robolectric's home screen and inspects the views
 * Robolectric renders for it. The first test works out the expected answer from today's day of
 * week. It also checks the date line and the style's colour and size, and that clicking the parent
 * layout starts an activity with the style's launch URI. The second test blanks the date, sends a
 * date-changed broadcast, and expects the date to be drawn again.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class FridayWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The widget database of an earlier test's application is not this one's. */
    @Before
    public void newDatabase() {
        // Dropping the static instance makes the next use build a database for this test's
        // application.
        WidgetDatabase.instance = null;
    }
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    private int place(WidgetStyle style) throws Exception {
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), 161,
                "friday-" + System.nanoTime(), style, new Bundle());
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();
        return appWidgetId;
    }

    private TextView text(int appWidgetId, int id) {
        return launcher.getViewFor(appWidgetId).findViewById(id);
    }

    @Test
    public void showsWhetherTodayIsFridayInTheStylesFontAndAnswersClicks() throws Exception {
        // The style sets a font size, a font colour and a launch URI under the keys the widget
        // reads, so each can be checked on the drawn views.
        int appWidgetId = place(new WidgetStyle().put(20, "font_size").put(0xFFFF0000, "font_color")
                .put("https://example.org/friday", "launch"));

        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Friday, the two weekend days and all other days each map to their own expected text, so
        // the test passes on any day it runs.
        String expected = day == Calendar.FRIDAY ? "是" : (day == Calendar.SATURDAY || day == Calendar.SUNDAY ? "是周末！" : "不是");
        TextView isFriday = text(appWidgetId, R.id.tv_is_friday);
        assertEquals(expected, isFriday.getText().toString());
        // The date line must be today's date in this Chinese year-month-day pattern.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(new Date()),
                text(appWidgetId, R.id.tv_date).getText().toString());
        assertEquals(0xFFFF0000, isFriday.getCurrentTextColor());
        // A font_size of 20 must appear as 42 dp on this view. The value is converted to pixels
        // with the display metrics and compared within half a pixel.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, app.getResources().getDisplayMetrics()),
                isFriday.getTextSize(), 0.5f);

        // Clicking the parent layout in Robolectric's copy of the view fires its click action;
        // after settle the next started activity must carry the launch URI as its data.
        launcher.getViewFor(appWidgetId).findViewById(R.id.parent_layout).performClick();
        settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Uri.parse("https://example.org/friday"), started.getData());
    }

    @Test
    public void aDateChangeDrawsTheWidgetAgain() throws Exception {
        int appWidgetId = place(new WidgetStyle());
        // Blanking the date first means the assertion can pass only if the broadcast caused a
        // fresh draw.
        text(appWidgetId, R.id.tv_date).setText("");
        // The date-changed broadcast goes to the registered receivers, and settle runs the redraw
        // it queues.
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        settle();
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(new Date()),
                text(appWidgetId, R.id.tv_date).getText().toString());
    }
}
