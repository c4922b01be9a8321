/*
 * Registry of the app's home-screen widget providers with helpers that act on them through
 * Android's PackageManager and AppWidgetManager. The extra provider group can be enabled or
 * disabled as components, checked for placed widgets and searched for a free provider;
 * notifyAllWidgets gathers every placed widget id from both groups and asks AppWidgetCenter to
 * refresh each, taking the MIUI path when the provider's annotations yield a MIUI widget id. All
 * helpers except getProvider take the Context from AppContextProvider, while getProvider uses the
 * one passed in.
 */
package com.example.raccoon.dialogwidget.app.config;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraAWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraBWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraCWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraDWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraEWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraFWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraGWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraHWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraIWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraJWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraKWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraLWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraMWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraNWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraOWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraPWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraQWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraRWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraSWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraTWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraUWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraVWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraWWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraXWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraYWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraZWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.AppContextProvider;
import unnamed.WidgetAnnotation;
import unnamed.WidgetConfig;

public interface AppWidgetConfig {
     /**
      * Pairs a placed widget's system id with the MIUI id read from its provider's annotations, so
      * notifyAllWidgets can choose the refresh call per widget.
      */
     final class WidgetInfo {
        public final int widgetId;
        // null for widgets without a MIUI widget id
        public final Integer miuiWidgetId;

        public WidgetInfo(int id, Integer miuiId) {
            widgetId = id;
            miuiWidgetId = miuiId;
        }
    }
    /**
     * Entries must stay uppercase, since isSpecialManufacturer uppercases the device value before
     * lookup; filled by an instance initializer of an anonymous HashSet subclass.
     */
    Set<String> specialManufacturers = new HashSet<String>() {
        {
            add("OPPO");
            add("REALME");
        }
    };
    /**
     * Interface fields are implicitly public static final, but the array contents can still be
     * changed by any caller.
     */
    Class<? extends SDKWidgetProvider>[] defaultProviders = new Class[]{
            FrameWorkWidget.class,
            AppWidget2x1Provider.class,
            AppWidget4x1Provider.class,
            AppWidget4x2Provider.class,
            AppWidget4x4Provider.class,
    };
    /**
     * Order matters: getProvider returns the first of these with no placed widget, so ExtraAWidget
     * is offered before ExtraBWidget and so on.
     */
    Class<? extends SDKWidgetProvider>[] extraProviders = new Class[]{
            ExtraAWidget.class,ExtraBWidget.class,ExtraCWidget.class,
            ExtraDWidget.class,ExtraEWidget.class,ExtraFWidget.class,
            ExtraGWidget.class,ExtraHWidget.class,ExtraIWidget.class,
            ExtraJWidget.class,ExtraKWidget.class,ExtraLWidget.class,
            ExtraMWidget.class,ExtraNWidget.class,ExtraOWidget.class,
            ExtraPWidget.class,ExtraQWidget.class,ExtraRWidget.class,
            ExtraSWidget.class,ExtraTWidget.class,ExtraUWidget.class,
            ExtraVWidget.class,ExtraWWidget.class,ExtraXWidget.class,
            ExtraYWidget.class,ExtraZWidget.class,
    };

    static void setWidgetsEnabled(boolean enabled) {
        Context context = AppContextProvider.get();
        for (Class<? extends SDKWidgetProvider> clz : extraProviders) {
            // Only the 26 extra providers are toggled; DEFAULT restores the manifest's own enabled
            // state instead of forcing it on, and DONT_KILL_APP keeps the running process alive
            // during the change.
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, clz.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP

            );
        }
    }

    /**
     * Stops at the first extra provider with at least one placed widget; default providers are not
     * checked, so widgets placed only from those return false.
     */
    static boolean hasAnyWidget() {
        Context context = AppContextProvider.get();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        boolean hasWidget = false;
        for (Class<? extends SDKWidgetProvider> clz : extraProviders) {
            int[] widgetIds = manager.getAppWidgetIds(new ComponentName(context, clz.getName()));
            if (widgetIds.length > 0) {
                hasWidget = true;
                break;
            }
        }
        return hasWidget;
    }

    static void collectWidgetIds(ArrayList<WidgetInfo> list, Class<?>[] providers) {
        Context context = AppContextProvider.get();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (Class<?> clz : providers) {
            // The MIUI id takes two hops: WidgetAnnotation on the provider names another class via
            // value(), whose WidgetConfig supplies widgetId; if either annotation is missing it
            // stays null.
            WidgetAnnotation provider = clz.getAnnotation(WidgetAnnotation.class);
            Integer miuiWidgetId = null;
            if(provider != null) {
                WidgetConfig config = provider.value().getAnnotation(WidgetConfig.class);
                if(config != null) {
                    miuiWidgetId = config.widgetId();
                }
            }
            // Appends without clearing, so callers can accumulate over several provider arrays; a
            // provider with no placed widgets adds nothing.
            int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, clz));
            for(int widgetId : widgetIds) {
                list.add(new WidgetInfo(widgetId, miuiWidgetId));
            }
        }
    }

    static void notifyAllWidgets() {
        ArrayList<WidgetInfo> widgetInfos = new ArrayList<>();
        // Default providers are collected first, so their widgets are refreshed before the extra
        // ones.
        collectWidgetIds(widgetInfos, defaultProviders);
        collectWidgetIds(widgetInfos, extraProviders);
        AppWidgetCenter center = AppWidgetCenter.get();
        for (WidgetInfo info : widgetInfos) {
            // A null id means the provider had no MIUI annotation chain, so the plain notify path
            // is used.
            if (info.miuiWidgetId == null) {
                center.notifyWidget(info.widgetId);
            } else {
                center.notifyMIUIWidget(info.widgetId, info.miuiWidgetId);
            }
        }
    }

    /** Once the user agreed to the privacy policy: the extra home-screen widget entries are offered. */
    static void init() {
        setWidgetsEnabled(true);
    }

    /** The provider to pin a widget with where one provider takes one widget: the first extra one not on the home screen. */
    static Class<? extends SDKWidgetProvider> getProvider(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Class<? extends SDKWidgetProvider> clz : extraProviders) {
            if (manager.getAppWidgetIds(new ComponentName(context, clz)).length == 0) {
                return clz;
            }
        }
        // Null once all 26 extra providers already have a widget placed, so callers must handle a
        // missing provider.
        return null;
    }

    static boolean isSpecialManufacturer() {
        // Locale.ROOT keeps uppercasing independent of the device language; for example "oppo" or
        // "Realme" become "OPPO" and "REALME" and match.
        String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        return specialManufacturers.contains(manufacturer);

    }
}
