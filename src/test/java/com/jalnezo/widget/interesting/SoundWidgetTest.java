/*
 * Tests for the sound widget with id 158. Without an imported video, a tap opens the design page
 * for that widget. With a video file in the widget's folder, a tap starts NetworkAudioPlayer, a
 * second tap stops it, and the view flipper and the volume icon swap each time. The end of
 * playback also restores the icon. A failed copy reports a toast. place and importVideo share the
 * instance's serial id, so the placed widget finds the file, and the player is released after
 * every test.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.PinyinUtils;
import unnamed.VideoFileCopyCallback;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class SoundWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * JUnit builds a new instance for each test, so every test gets its own serial id and widget
     * folder.
     */
    private final String serialId = "sound-" + System.nanoTime();

    /** The widget database of an earlier test's application is not this one's. */
    @Before
    public void newDatabase() {
        WidgetDatabase.instance = null;
    }

    @After
    public void stopPlayer() {
        // Releasing the shared player stops a playing state from carrying into the next test.
        NetworkAudioPlayer.Companion.get().release();
    }

    private int place() throws Exception {
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), 158,
                serialId, new WidgetStyle(), new Bundle());
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();
        return appWidgetId;
    }

    private View view(int appWidgetId, int id) {
        return launcher.getViewFor(appWidgetId).findViewById(id);
    }

    private void click(int appWidgetId) throws Exception {
        view(appWidgetId, R.id.parent_layout).performClick();
        settle();
    }

    /** What CommVideoFeature leaves after importing a video: the file in the widget's folder. */
    private File importVideo(int durationMs) throws Exception {
        // The folder is derived from the same serial id that place() uses, which is how the widget
        // finds the file.
        File file = new File(PinyinUtils.getWidgetDir(serialId), "video/video_file");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file only needs to exist with some content. Its duration comes from the media
            // info registered on the next line, not from these bytes.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // This registers the duration the Robolectric media player reports for this file's URI,
        // which sets when the shadow playback ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    @Test
    public void withoutASoundATapOpensTheDesignPage() throws Exception {
        int appWidgetId = place();
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.volume_icon_img).getVisibility());

        click(appWidgetId);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WidgetDesignActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(serialId, started.getStringExtra(WidgetDesignActivity.EXTRA_SERIAL_ID));
        // Passing 0 as the default means a missing extra fails the test instead of matching.
        assertEquals(158, started.getIntExtra(WidgetDesignActivity.EXTRA_WIDGET_ID, 0));
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(View.GONE, view(appWidgetId, R.id.view_flipper).getVisibility());
    }

    @Test
    public void aTapPlaysTheImportedSoundAndASecondTapStopsIt() throws Exception {
        importVideo(60_000);
        int appWidgetId = place();

        click(appWidgetId);
        assertTrue(NetworkAudioPlayer.Companion.get().isPlaying());
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.view_flipper).getVisibility());
        assertEquals(View.GONE, view(appWidgetId, R.id.volume_icon_img).getVisibility());

        click(appWidgetId);
        assertEquals(false, NetworkAudioPlayer.Companion.get().isPlaying());
        assertEquals(View.GONE, view(appWidgetId, R.id.view_flipper).getVisibility());
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.volume_icon_img).getVisibility());
        // Stopping the sound must not also open the design page, so the started-activity queue
        // stays empty.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theWidgetShowsTheVolumeIconAgainWhenTheSoundEnds() throws Exception {
        importVideo(3_000);
        int appWidgetId = place();

        click(appWidgetId);
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.view_flipper).getVisibility());

        // Idling the main looper for 4 s runs past the 3 s sound, and settle then renders the
        // widget's update after playback ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        assertEquals(View.GONE, view(appWidgetId, R.id.view_flipper).getVisibility());
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.volume_icon_img).getVisibility());
    }

    @Test
    public void aVideoThatCannotBeCopiedIsToldNotThrown() {
        LocalMedia missing = new LocalMedia();
        missing.setRealPath(new File(app.getCacheDir(), "no-such-video.mp4").getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(missing);

        // The chosen media points at a file that does not exist. onResult must report the
        // handle_img_fail toast instead of throwing.
        new VideoFileCopyCallback(new File(PinyinUtils.getWidgetDir(serialId), "video")).onResult(chosen);

        assertEquals(app.getString(R.string.handle_img_fail), ShadowToast.getTextOfLatestToast());
    }
}
