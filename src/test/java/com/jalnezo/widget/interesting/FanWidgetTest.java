/*
 * Places a widget on Robolectric's home screen, clicks its speed button, and reads the blades'
 * layout animation from Robolectric's copy of the widget view. The saved speed is read from the
 * widget's store. Clicks cycle the speed 1, 2, 3, 0 and back to 1. Each running speed sets an
 * endlessly repeating rotation, turning off plays one 2500 ms run-down, and the next redraw shows
 * still blades. settle follows each step so queued executor work and main-looper messages reach
 * the view.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;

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

import unnamed.WidgetStore;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class FanWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * nanoTime keeps the serial id distinct for each test instance, so a placement does not pick
     * up stored speed or switch state from another.
     */
    private final String serialId = "fan-" + System.nanoTime();

    /** The widget database of an earlier test's application is not this one's. */
    @Before
    public void newDatabase() {
        // Dropping the static instance makes the next use build a database for this test's
        // application.
        WidgetDatabase.instance = null;
    }

    private int place() throws Exception {
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), 123,
                serialId, new WidgetStyle(), new Bundle());
        // The shadow launcher adds the widget with the loading layout; settle then lets the center
        // bind it and draw the fan in its place.
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();
        return appWidgetId;
    }

    /** The blades' layout now in the fan: its layout animation (null for the still blades). */
    private Animation blades(int appWidgetId) {
        // Exactly one child must be in the holder, so each redraw has to replace the blades view,
        // not add to it.
        ViewGroup holder = launcher.getViewFor(appWidgetId).findViewById(R.id.fan_flabllum_layout);
        assertEquals(1, holder.getChildCount());
        ViewGroup blades = (ViewGroup) holder.getChildAt(0);
        // Returns null when no layout animation is set, which is how the still blades are
        // recognized.
        return blades.getLayoutAnimation() == null ? null : blades.getLayoutAnimation().getAnimation();
    }

    private void clickSpeed(int appWidgetId) throws Exception {
        launcher.getViewFor(appWidgetId).findViewById(R.id.speed_btn).performClick();
        settle();
    }

    @Test
    public void theSpeedButtonCyclesOneTwoThreeOffWithTheBladesOfEachSpeed() throws Exception {
        int appWidgetId = place();
        WidgetStore store = new WidgetStore(serialId);

        // a new fan runs at speed 1
        assertEquals(1500, blades(appWidgetId).getDuration());
        assertEquals(Animation.INFINITE, blades(appWidgetId).getRepeatCount());

        clickSpeed(appWidgetId);
        // The default of -1 means a missing key fails here instead of passing as speed 0.
        assertEquals(2, store.getInt("speed", -1));
        assertEquals(750, blades(appWidgetId).getDuration());

        clickSpeed(appWidgetId);
        assertEquals(3, store.getInt("speed", -1));
        assertEquals(500, blades(appWidgetId).getDuration());

        // off: the blades run down once ...
        clickSpeed(appWidgetId);
        assertEquals(0, store.getInt("speed", -1));
        Animation runDown = blades(appWidgetId);
        assertEquals(2500, runDown.getDuration());
        assertEquals(0, runDown.getRepeatCount());
        // switch_on is read with a default of true, so only a stored false passes.
        assertEquals(false, store.getBoolean("switch_on", true));

        // ... and stand still from then on
        AppWidgetCenter.get().notifyWidget(serialId);
        settle();
        assertNull(blades(appWidgetId));

        // A click while off wraps to speed 1 and brings back the 1500 ms rotation.
        clickSpeed(appWidgetId);
        assertEquals(1, store.getInt("speed", -1));
        assertEquals(1500, blades(appWidgetId).getDuration());
    }
}
