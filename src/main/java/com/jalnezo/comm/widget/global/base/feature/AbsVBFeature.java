package com.jalnezo.comm.widget.global.base.feature;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.extend.PictureSelectorGlideEngine;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BindingHolder;
import unnamed.ViewFinder;
import unnamed.DesignFragment;
import unnamed.UsageStatsChecker;
import unnamed.UsageStatsPermissionCallback;
import unnamed.WidgetStyle;

/**
 * One setting of a widget's design page, with the view binding {@code VB} of its layout. A user edit
 * calls {@link #notifyStyle}: the widget's style is written and the preview and the home-screen widget
 * are drawn again.
 */
public abstract class AbsVBFeature<VB extends BindingHolder> {
    /**
     * vb and superFragment stay null until createView runs, so getContext, getStyle and
     * notifyStyle cannot be used before it.
     */
    public VB vb;
    private DesignFragment superFragment;

    /** Inflates the feature's binding into {@code parent} and shows the style's values. */
    public View createView(DesignFragment fragment, ViewGroup parent) {
        // Set before inflating and onInit, because onInit may read the style through the fragment.
        superFragment = fragment;
        vb = inflate(LayoutInflater.from(parent.getContext()), parent);
        // Runs after vb is assigned, so subclasses can use their views here.
        onInit(getStyle());
        return vb.getRoot();
    }

    private VB inflate(LayoutInflater inflater, ViewGroup parent) {
        return ViewFinder.inflateBinding(this, inflater, parent);
    }

    public Context getContext() {
        return superFragment.requireContext();
    }

    public DesignFragment getSuperFragment() {
        return superFragment;
    }

    public WidgetStyle getStyle() {
        return superFragment.getStyle();
    }

    public void notifyStyle(String key, Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        notifyStyle(values);
    }

    public void notifyStyle(Map<String, ?> values) {
        superFragment.notifyStyle(values);
    }

    /** Draws the widget and the features again with the style as it is (after a change outside the style). */
    public void notifyStyle() {
        notifyStyle(Collections.<String, Object>emptyMap());
    }

    /** Runs {@code action} once the app may read the user's pictures (asked for through the activity if need be). */
    public void requestReadMediaImagesPermissions(Runnable action) {
        // From API 33 on, reading media needs the per-type permission, and READ_EXTERNAL_STORAGE
        // is asked for only below that.
        requestPermissions(action, Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs {@code action} once the app may read the user's videos (asked for through the activity if need be). */
    public void requestReadMediaVideoPermissions(Runnable action) {
        requestPermissions(action, Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void requestPermissions(Runnable action, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the action runs at once, on the caller's thread, and no
        // fragment is added.
        if (missing.isEmpty()) {
            action.run();
            return;
        }
        // A headless child fragment makes the request, so the result goes to it and not to the
        // design fragment.
        PermissionFragment fragment = new PermissionFragment();
        // These are plain fields, not arguments, so they are lost if the system recreates the
        // fragment; onCreate checks for that.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.action = action;
        superFragment.getChildFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    /**
     * Usage access (PACKAGE_USAGE_STATS) is granted in the system settings: opens them unless it is granted already,
     * and tells {@code callback} whether it is granted once the user is back.
     */
    public void requestPackageUsageStatsPermissions(UsageStatsPermissionCallback callback) {
        if (UsageStatsChecker.hasPermission(getContext())) {
            callback.onResult(this, true);
            return;
        }
        // The watcher is added before leaving for the settings, so the pause it needs to see is
        // not missed.
        SettingsReturnWatcher watcher = new SettingsReturnWatcher(this, callback);
        superFragment.getLifecycle().addObserver(watcher);
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                .setData(Uri.parse("package:" + getContext().getPackageName()));
        try {
            superFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // some systems only open the list of all apps
            try {
                superFragment.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            } catch (ActivityNotFoundException none) {
                // and some have no such settings at all: usage access cannot be granted (told once the page is up)
                superFragment.getLifecycle().removeObserver(watcher);
                // Posted so the callback runs after this method returns, never from inside it.
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(this, false));
            }
        }
    }

    /** The picture selector for one picture of the user's gallery, shown over the design page. */
    public PictureSelectionModel basePictureSelectorModel() {
        return PictureSelector.create(superFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .isGif(false);
    }

    /** Asks for runtime permissions and runs the action when all are granted. */
    public static final class PermissionFragment extends Fragment {
        static final String TAG = "comm_feature_permission";
        /**
         * Checked in the result so that answers to other requests are ignored.
         */
        private static final int REQUEST_CODE = 0x7e11;

        String[] permissions;
        Runnable action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without its request: nothing to ask
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The fragment is removed before the outcome is handled, so each instance serves one
            // request.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                action.run();
            } else {
                ToastUtils.show(R.string.comm_feature_permission_denied);
            }
        }
    }

    /** Waits for the design page to come back from the usage-access settings. */
    static final class SettingsReturnWatcher implements LifecycleObserver {
        private final AbsVBFeature<?> feature;
        private final UsageStatsPermissionCallback callback;
        /**
         * False through the ON_RESUME delivered on being added to a resumed lifecycle; only a
         * resume after a pause reports.
         */
        private boolean left;

        SettingsReturnWatcher(AbsVBFeature<?> feature, UsageStatsPermissionCallback callback) {
            this.feature = feature;
            this.callback = callback;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            left = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!left) {
                // the catch-up call made when the watcher is added
                return;
            }
            // Removed before calling back, so the callback is told once.
            feature.superFragment.getLifecycle().removeObserver(this);
            callback.onResult(feature, UsageStatsChecker.hasPermission(feature.getContext()));
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // If the page is destroyed before the user comes back, the callback is never called.
            feature.superFragment.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Called once from createView, after vb is set, with the current style.
     */
    public void onInit(WidgetStyle style) {
    }

    public void onStyleChange(WidgetStyle style) {
    }
}
