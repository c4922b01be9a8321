/*
 * Robolectric tests of NetworkStats3Widget's monthly mobile data figure with usage access denied
 * and granted, and of the design page on a device without a usage access settings screen. A shadow
 * of NetworkStatsManager returns a fixed bucket, and render() registers a null proxy for the
 * network statistics binder so that the manager can be obtained. Usage access is set through the
 * shadow AppOpsManager before each render or page start.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.INetworkStatsService;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/** The monthly mobile data widget with and without usage access. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetworkStats3WidgetTest.FakeNetworkStatsManager.class)
public class NetworkStats3WidgetTest {

    /** The device's usage this test gives: 1.5 GiB down and 0.5 GiB up on the cellular network. */
    @Implements(NetworkStatsManager.class)
    public static class FakeNetworkStatsManager {
        /**
         * Every device summary query returns the same bucket, whatever its network type or time
         * range.
         */
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
            // The bucket is built by reflection; any field not set below keeps its default of
            // zero.
            NetworkStats.Bucket bucket = ReflectionHelpers.callConstructor(NetworkStats.Bucket.class);
            // 1536 MiB received plus 512 MiB sent makes 2048 MiB, which the widget shows as "2.00"
            // GB.
            ReflectionHelpers.setField(bucket, "mRxBytes", 1536L * 1024 * 1024);
            ReflectionHelpers.setField(bucket, "mTxBytes", 512L * 1024 * 1024);
            return bucket;
        }
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void setUsageAccess(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Sets the usage-stats app op for this app's uid and package: MODE_ALLOWED grants access
        // and MODE_DEFAULT leaves it ungranted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    private View render() {
        // the device's network statistics service, which Robolectric does not publish
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                ReflectionHelpers.createNullProxy(INetworkStatsService.class));
        Context context = RuntimeEnvironment.getApplication();
        NetworkStats3Widget widget = new NetworkStats3Widget(context, "net-1");
        // Renders with an empty style and inflates the RemoteViews into a view tree so the texts
        // can be read.
        RemoteViews views = widget.onUpdateView(new WidgetResources(context, new WidgetStyle(), "net-1", 0));
        return views.apply(context, null);
    }

    @Test
    public void withoutUsageAccessItAsksForIt() {
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        View view = render();
        // Without access, the unit text carries the prompt and the value text is left empty.
        assertEquals("需要授权权限，点击授权", text(view, R.id.unit_tv));
        assertEquals("", text(view, R.id.value_tv));
    }

    @Test
    public void aDeviceWithoutUsageAccessSettingsIsToldOnTheDesignPage() {
        Application app = RuntimeEnvironment.getApplication();
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        shadowOf(app).checkActivities(true); // no activity answers the usage access settings
        // The extras name the serial and the widget id the page opens; setup() takes the page
        // through create, start and resume.
        WidgetDesignActivity page = Robolectric.buildActivity(WidgetDesignActivity.class, new Intent(app, WidgetDesignActivity.class)
                .putExtra(WidgetDesignActivity.EXTRA_SERIAL_ID, "net-design")
                .putExtra(WidgetDesignActivity.EXTRA_WIDGET_ID, 150)).setup().get();
        // Lets the toast posted during startup appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.comm_feature_permission_denied), ShadowToast.getTextOfLatestToast());
        // The page stays open after it fails to open the settings screen.
        assertFalse(page.isFinishing());
    }

    @Test
    public void withUsageAccessItSumsTheMonth() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        View view = render();
        assertEquals("2.00", text(view, R.id.value_tv));
        assertEquals("GB", text(view, R.id.unit_tv));
        // Upload is the bucket's sent bytes (512 MiB as "512.00MB") and download its received
        // bytes (1536 MiB as "1.50GB").
        assertEquals("↑512.00MB ↓1.50GB", text(view, R.id.summary_tv));
    }
}
