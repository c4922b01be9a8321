package com.jalnezo.comm.widget.sdk.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.TodoDialogFragment;

/** The page a widget opens from the home screen, across a rotation. */
@RunWith(RobolectricTestRunner.class)
public class SDKFunctionActivityTest {

    @After
    public void tearDown() {
        WidgetTodoDatabase.closeInstance();
    }

    /**
     * The boolean chooses whether the fragment is shown as a dialog; setup drives the activity
     * through create, start, resume and visible before the test acts on it.
     */
    private ActivityController<SDKFunctionActivity> open(Class<? extends Fragment> fragment, boolean dialog) {
        CyIntent click = new CyIntent(new Intent());
        click.widgetSerialId = "todo-rotate";
        return Robolectric.buildActivity(SDKFunctionActivity.class,
                SDKFunctionActivity.newIntent(RuntimeEnvironment.getApplication(), click, fragment, dialog)).setup();
    }

    @Test
    public void aDialogDismissedAfterARotationEndsThePage() {
        ActivityController<SDKFunctionActivity> page = open(TodoDialogFragment.class, true);
        page.recreate();
        // The dialog is found by using its class name as the tag, so after recreation the activity
        // must have restored it under that tag.
        DialogFragment dialog = (DialogFragment) page.get().getSupportFragmentManager()
                .findFragmentByTag(TodoDialogFragment.class.getName());
        assertFalse(page.get().isFinishing());

        dialog.dismiss();
        // Idling the main looper runs the callbacks queued by the dismissal, after which the
        // recreated activity must be finishing.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.get().isFinishing());
    }

    @Test
    public void aPageIsShownAgainAfterARotation() {
        ActivityController<SDKFunctionActivity> page = open(HotWordDetailFragment.class, false);
        page.recreate();
        // Takes the first fragment of the recreated activity; a view attached to a window shows
        // that it was laid out again, not only restored as state.
        Fragment restored = page.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(restored.getView() != null && restored.getView().isAttachedToWindow());
    }
}
