/*
 * Drives the widget design screen end to end under Robolectric. Each test starts from a
 * FrameWorkWidget placed on the shadow home screen under a fresh serial id, with
 * WidgetDesignActivity opened on that id and its DesignFragment taken from the design container. A
 * test reaches a feature through feature(), which also shows that feature's page, and edits it
 * through notifyStyle or its own views. It then calls settle() and checks the WidgetStyle stored
 * in AppWidgetCenter, the widget view the shadow manager holds and, in one test, the activity's
 * preview. Other tests cover a refused palette colour, a design page for every WidgetTypeEnumPlus
 * value, and a VIP feature that changes nothing for an unpaid user.
 */
package unnamed;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DesignFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow manager both accepts the pinned widget and later hands back the view it holds for
     * an id, which is how the tests see the home screen.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * nanoTime gives each test instance its own serial id, so a style stored by another test is
     * never read back as this one's.
     */
    private final String serialId = "design-" + System.nanoTime();
    private int appWidgetId;
    private DesignFragment design;
    private WidgetDesignActivity activity;

    @Before
    public void openTheFridayDesignPage() throws Exception {
        // Clears the cached static database instance, so nothing kept from an earlier test's
        // application is used here.
        WidgetDatabase.instance = null;
        launcher.setRequestPinAppWidgetSupported(true);
        // Places the widget under serialId with an empty WidgetStyle; every later
        // getWidgetStyle(serialId) reads this entry.
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), 161, serialId,
                new WidgetStyle(), new Bundle());
        // The id returned here is the one whose view the assertions read through getViewFor.
        appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        // The widget must be in place before the activity opens on its serial id, so pending work
        // is let through first.
        settle();
        // setup() takes the activity through create, start and resume, so the fragment and its
        // pages exist when the field below is read.
        activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra(WidgetDesignActivity.EXTRA_SERIAL_ID, serialId)).setup().get();
        design = (DesignFragment) activity.getSupportFragmentManager().findFragmentById(R.id.design_container);
    }

    /**
     * Searches the pages in order and returns the first feature of the given type. It shows that
     * page before returning, so the feature's views are on screen when the test touches them. A
     * missing feature fails the test with the class name, not with a null.
     */
    @SuppressWarnings("unchecked")
    private <T> T feature(Class<T> type) {
        for (int i = 0; i < design.getPages().size(); i++) {
            for (AbsVBFeature<?> feature : design.getPages().get(i).features) {
                if (type.isInstance(feature)) {
                    design.showPage(i);
                    return (T) feature;
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " not on the page");
    }

    @Test
    public void anEditedFeatureChangesTheStyleAndTheWidgetOnTheHomeScreen() throws Exception {
        // settle() must run before the asserts, or the style write and widget update may not have
        // happened yet.
        feature(CommFontSizeFeature.class).notifyStyle("font_size", 24);
        settle();

        assertEquals(Integer.valueOf(24), AppWidgetCenter.get().getWidgetStyle(serialId).get(0, int.class, "font_size"));
        TextView date = launcher.getViewFor(appWidgetId).findViewById(R.id.tv_date);
        // The expected size is 24 dip turned into pixels with the app's display metrics; at a
        // density of 2, for example, that is 48 px. The 0.5 px tolerance absorbs rounding of the
        // text size.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, app.getResources().getDisplayMetrics()),
                date.getTextSize(), 0.5f);
    }

    /**
     * Edits four features through their own views: swatch index 3 of the font colour row, the
     * square switch, the bottom-right gravity button and the launch text. It expects each edit in
     * the stored style, on the widget and in the preview.
     */
    @Test
    public void theFridayFeaturesEditedInTheirViewsReachTheStyleThePreviewAndTheWidget() throws Exception {
        ((ViewGroup) feature(CommFontColorFeature.class).vb.fontColorSwatchLayout).getChildAt(3).performClick();
        feature(CommSquareFeature.class).vb.squareSwitch.setChecked(true);
        // The stored gravity is the OR of two Gravity flags, so the test compares against
        // Gravity.BOTTOM | Gravity.RIGHT rather than a single constant.
        feature(CommAndroidSquareGravityFeature.class).vb.androidSquareGravityToggleGroup.check(R.id.android_bottom_right_rb);
        feature(CommLaunchFeature.class).vb.launchCmdEt.setText("https://example.org");
        settle();

        WidgetStyle style = AppWidgetCenter.get().getWidgetStyle(serialId);
        // get takes a default, a type and a key; the defaults here differ from the expected
        // values, so a key that was never written fails.
        assertEquals(Integer.valueOf(0xFFF44336), style.get(0, int.class, "font_color"));
        assertEquals(Boolean.TRUE, style.get(false, boolean.class, "square"));
        assertEquals(Integer.valueOf(Gravity.BOTTOM | Gravity.RIGHT), style.get(0, int.class, "android_square_gravity"));
        assertEquals("https://example.org", style.get(null, String.class, "launch"));
        // The same three checks run on the home screen widget and on the activity's preview
        // layout, so both must render the edited style.
        for (View widget : new View[]{launcher.getViewFor(appWidgetId), activity.vb.previewLayout}) {
            assertEquals(0xFFF44336, ((TextView) widget.findViewById(R.id.tv_date)).getCurrentTextColor());
            assertEquals(View.VISIBLE, widget.findViewById(R.id.square).getVisibility());
            assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((RelativeLayout) widget.findViewById(R.id.wgt_view_layout)).getGravity());
        }
        // Clicking the widget's parent layout should start an activity whose data is the launch
        // text typed above.
        launcher.getViewFor(appWidgetId).findViewById(R.id.parent_layout).performClick();
        settle();
        assertEquals("https://example.org", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyPaletteColourIsRefusedWithItsMessage() {
        // The chip opens the palette dialog, which ShadowDialog reports as the latest dialog.
        feature(CommBgColorFeature.class).vb.paletteChip.performClick();
        Dialog palette = ShadowDialog.getLatestDialog();
        ((EditText) palette.findViewById(R.id.alert_edit_text)).setText("");
        // Confirms through alert_secondly_btn with the empty text in the field.
        palette.findViewById(R.id.alert_secondly_btn).performClick();

        assertEquals(app.getString(R.string.comm_feature_custom_color_invalid), ShadowToast.getTextOfLatestToast());
        // The refusal shows its message as a toast and leaves the dialog open.
        assertTrue(palette.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the copybook previews measure their text
    public void everyWidgetOpensItsDesignPage() {
        // Every type opens a page with its configured widget id and its own serial id. The
        // assertion message is the type's name, so a failure shows which widget has no design
        // pages.
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.values()) {
            int widgetId = type.getConfig().widgetId();
            WidgetDesignActivity page = Robolectric.buildActivity(WidgetDesignActivity.class, new Intent(app, WidgetDesignActivity.class)
                    .putExtra(WidgetDesignActivity.EXTRA_SERIAL_ID, "design-" + widgetId + "-" + System.nanoTime())
                    .putExtra(WidgetDesignActivity.EXTRA_WIDGET_ID, widgetId)).setup().get();
            DesignFragment pages = (DesignFragment) page.getSupportFragmentManager().findFragmentById(R.id.design_container);
            assertFalse(type.name(), pages.getPages().isEmpty());
        }
    }

    @Test
    public void aVipFeatureRefusesTheUnpaidUserAndRestoresItsView() {
        CommBgAlphaFeature alpha = feature(CommBgAlphaFeature.class);
        // 30 is passed straight to the change handler, as if the seek bar had moved there.
        CommBgAlphaFeature.onAlphaChanged(alpha, 30);

        // The read default is 255 as well, so this passes both when bg_alpha stays 255 and when it
        // was never written.
        assertEquals(Integer.valueOf(255), AppWidgetCenter.get().getWidgetStyle(serialId).get(255, int.class, "bg_alpha"));
        // The seek bar must be put back to the position that alphaToProgress gives for 255, not
        // left at the refused value.
        assertEquals(FileAlphaUtils.alphaToProgress(255), alpha.vb.commBgAlphaSeekBar.getProgress());
    }
}
