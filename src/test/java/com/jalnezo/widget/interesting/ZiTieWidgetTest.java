/*
 * Robolectric tests that place a character-grid widget on a shadow launcher and inspect the
 * bitmaps drawn into its image views. Each test goes through place(), which asks AppWidgetCenter
 * to create the widget, lets the shadow AppWidgetManager bind it with the loading layout, and
 * waits in settle() before any view is read. drawable() then pulls an ImageView's content, and
 * inked() decides whether a character was drawn on it. One test checks only that the bundled font
 * has glyphs for a set of characters.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.extend.FontManager;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import android.graphics.Paint;

import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZiTieWidgetTest {

    /**
     * Parallel arrays: index i holds the character image and the background image of grid i, for
     * grids 1 to 4 in order.
     */
    private static final int[] CHARS = {R.id.tianzi_1_img, R.id.tianzi_2_img, R.id.tianzi_3_img, R.id.tianzi_4_img};
    private static final int[] BACKS = {R.id.zitie_1_bg_img, R.id.zitie_2_bg_img, R.id.zitie_3_bg_img, R.id.zitie_4_bg_img};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's AppWidgetManager, shared by place() and drawable(); it hosts the
     * widgets and returns their inflated views.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    /** The widget database of an earlier test's application is not this one's. */
    @Before
    public void newDatabase() {
        WidgetDatabase.instance = null;
    }

    private int place(int widgetId, WidgetStyle style) throws Exception {
        // Reports pin requests as supported before createWidgetToDesktop asks for one.
        launcher.setRequestPinAppWidgetSupported(true);
        // System.nanoTime makes each serial unique, so two placements in one test, such as 143 and
        // 149 in anEmptyTextLeavesTheGridsEmpty, get separate records.
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), widgetId,
                "zitie-" + System.nanoTime(), style, new Bundle());
        // The shadow creates the host-side widget with the loading layout; the id it returns, not
        // widgetId, is what getViewFor needs.
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        // Waits for the widget center to finish its update, so the rendered views are in place
        // when the test reads them.
        settle();
        return appWidgetId;
    }

    private Drawable drawable(int appWidgetId, int id) {
        return ((ImageView) launcher.getViewFor(appWidgetId).findViewById(id)).getDrawable();
    }

    /** Whether the image shows a drawn character: a bitmap with some opaque pixels. */
    private boolean inked(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Samples every other pixel in both directions, so a 100x100 bitmap costs at most 2500
        // reads.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                // Alpha is the top byte of the ARGB int, so >>> 24 gives 0 to 255: 0xFF000000
                // gives 255 and counts, while an alpha of 0x80 (128) does not.
                if ((bitmap.getPixel(x, y) >>> 24) > 128) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theFontShipsTheDefaultCharacters() {
        Paint paint = new Paint();
        paint.setTypeface(FontManager.Companion.getFont(app, "xuandong_kaishu.ttf"));
        for (String ch : new String[]{"逢", "考", "必", "过", "福", "创", "造", "价", "值", "早", "点", "下", "班"}) {
            // The character is the assertion message, so a failure names the missing glyph.
            assertTrue(ch, paint.hasGlyph(ch));
        }
    }

    @Test
    public void copybook1DrawsItsFourCharactersOverTheGrid() throws Exception {
        int appWidgetId = place(143, new WidgetStyle().put("学而时习", "zitie_4_num"));
        for (int i = 0; i < 4; i++) {
            assertTrue(inked(drawable(appWidgetId, CHARS[i])));
            assertNotNull(drawable(appWidgetId, BACKS[i]));
        }
    }

    @Test
    public void anEmptyTextLeavesTheGridsEmpty() throws Exception {
        int appWidgetId = place(143, new WidgetStyle().put("", "zitie_4_num"));
        for (int i = 0; i < 4; i++) {
            // With empty text no drawable is set on any character image, while all four
            // backgrounds are still drawn.
            assertNull(drawable(appWidgetId, CHARS[i]));
            assertNotNull(drawable(appWidgetId, BACKS[i]));
        }
        // Three characters fill grids 1 to 3, and the fourth character image is left without a
        // drawable.
        int threeChars = place(149, new WidgetStyle().put("一二三", "zitie_4_num"));
        assertTrue(inked(drawable(threeChars, CHARS[2])));
        assertNull(drawable(threeChars, CHARS[3]));
    }

    @Test
    public void copybook2DrawsItsOneCharacterAndCopybook4BothWords() throws Exception {
        int one = place(148, new WidgetStyle());
        assertTrue(inked(drawable(one, R.id.tianzi_img)));
        assertNotNull(drawable(one, R.id.zitie_bg_img));

        // Three characters in the double layout still ink all four character images; of the
        // backgrounds, the third is inked and the fourth is not.
        int two = place(170, new WidgetStyle().put("早点下", "zitie_4_num_double_1"));
        for (int i = 0; i < 4; i++) {
            assertTrue(inked(drawable(two, CHARS[i])));
        }
        assertTrue(inked(drawable(two, BACKS[2])));
        assertEquals(false, inked(drawable(two, BACKS[3])));
    }
}
