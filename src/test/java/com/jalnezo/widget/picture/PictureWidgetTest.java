/*
 * Robolectric tests of PictureWidget with no picture and with one PNG in the widget's files
 * directory. render() runs onUpdateView on a single background thread while the test thread keeps
 * idling the main looper, then inflates the result. NewImageFeature.getPicture is checked first,
 * so a rendering failure can be told apart from a style that names no picture.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.picture.feature.NewImageFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/** The desktop picture widget without a picture (it offers to choose one) and with one. */
@RunWith(RobolectricTestRunner.class)
public class PictureWidgetTest {

    /** Renders as the widget center does: off the main thread (Glide loads there), the main looper kept going. */
    private View render(PictureWidget widget, WidgetResources res) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The update runs on its own thread so that the main looper can be idled here while the
        // test waits.
        Future<RemoteViews> future = executor.submit(() -> widget.onUpdateView(res));
        // Alternates idling the main looper with 20 ms sleeps until the update completes; there is
        // no timeout, so an update that never finishes blocks the test.
        while (!future.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        executor.shutdown();
        // get() rethrows any exception from onUpdateView wrapped in an ExecutionException; apply
        // inflates the views on the test thread.
        return future.get().apply(res.context, null);
    }

    @Test
    public void withoutAPictureItOffersToChooseOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetResources res = new WidgetResources(context, new WidgetStyle(), "pic-1", 0);
        assertNull(NewImageFeature.getPicture(res));
        View view = render(new PictureWidget(context, "pic-1"), res);
        assertNotNull(view.findViewById(R.id.choose_pic));
        // Without a picture the choose layout is present, and the random-click layout is absent
        // from the tree.
        assertNull(view.findViewById(R.id.random_click_layout));
    }

    @Test
    public void withOnePictureItShowsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Picture mode plus a file name; the name is resolved inside res.getWidgetFilesDir(), so
        // the file written below must use the same name.
        WidgetStyle style = new WidgetStyle().put(NewImageFeature.MODE_PICTURE, NewImageFeature.KEY_MODE)
                .put("photo.png", NewImageFeature.KEY_PICTURE);
        WidgetResources res = new WidgetResources(context, style, "pic-2", 0);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Fills the 64x48 bitmap with one opaque colour before it is saved as PNG.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(new File(res.getWidgetFilesDir(), "photo.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getPicture returns the full path of the file in the widget's files directory, not the
        // bare name.
        assertEquals(new File(res.getWidgetFilesDir(), "photo.png").getPath(), NewImageFeature.getPicture(res));
        View view = render(new PictureWidget(context, "pic-2"), res);
        assertNotNull(view.findViewById(R.id.click_layout));
        // With a single picture, the random-click layout is inflated but hidden.
        assertEquals(View.GONE, view.findViewById(R.id.random_click_layout).getVisibility());
    }
}
