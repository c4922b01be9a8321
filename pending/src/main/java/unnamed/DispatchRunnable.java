package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.core.widget.ContentLoadingProgressBar;

import com.example.raccoon.dialogwidget.app.App;
import com.launchdarkly.eventsource.ReadyState;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature$3;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetUpdateRequest;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.battery.BluetoothBatteryWidget;
import com.jalnezo.widget.battery.BluetoothBatteryWidget$broadcastCall$1;
import com.jalnezo.widget.interesting.MuYuWidget;
import com.jalnezo.widget.love.RedHeartMatchWidget;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;
import com.yalantis.ucrop.UCrop;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (type){
            case 1: {
                Activity activity = (Activity) target;
                int helperFlags = ActivityHelper.FLAGS;
                if (!activity.isFinishing()) {
                    boolean recreated = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                        // API 26 and 27 relaunch through the main thread object instead of Activity.recreate()
                        boolean relaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                        if (!(relaunch && relaunchMethod == null)
                                && !(ActivityRecreateHelper.performStopMethod == null
                                && ActivityRecreateHelper.performStopMethodCompat == null)) {
                            try {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        ActivityRecreateHelper.RecreateCallbacks callbacks =
                                                new ActivityRecreateHelper.RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        handler.post(new BindTokenRunnable(callbacks, token));
                                        try {
                                            if (relaunch) {
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                Boolean no = Boolean.FALSE;
                                                args[4] = no;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = no;
                                                args[8] = no;
                                                relaunchMethod.invoke(mainThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                        }
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable e) {
                                // falls back to Activity.recreate() below
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 2:
                ViewKt.Ͱ((Function0) target);
                return;
            case 3: {
                View view = (ContentLoadingProgressBar) target;
                int barState = ContentLoadingProgressBar.ͳ;
                view.setVisibility(View.GONE);
                return;
            }
            case 4: {
                ThrowingHolder holder = (ThrowingHolder) target;
                throw null;
            }
            case 5: {
                App app = (App) target;
                App appInstance = App.instance;
                List list = WidgetDatabase.instance.widgetDao().getAll();
                int[] ids = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ids[i] = ((WidgetEntity) list.get(i)).appWidgetId;
                }
                app.reporter.reportDesktopWidgetIds(ids);
                return;
            }
            case 6:
                CountdownFragment.refresh((CountdownFragment) target);
                return;
            case 7: {
                ClosingTask task = (ClosingTask) target;
                try {
                    task.handler.onClosed();
                } catch (Exception e) {
                    task.handleError(e);
                }
                return;
            }
            case 8: {
                com.launchdarkly.eventsource.u370 eventSource = (com.launchdarkly.eventsource.u370) target;
                Duration delay = com.launchdarkly.eventsource.u370.ϭ;
                int attempt = 0;
                AtomicLong connectedTime = new AtomicLong();
                try {
                    // the first attempt connects at once, later ones wait first
                    while (!Thread.currentThread().isInterrupted() && eventSource.ϩ.get() != ReadyState.SHUTDOWN) {
                        if (attempt == 0) {
                            attempt++;
                        } else {
                            attempt = eventSource.Ͳ(attempt, connectedTime.get());
                        }
                        eventSource.ͳ(connectedTime);
                    }
                } catch (RejectedExecutionException e) {
                    eventSource.ϫ = null;
                    eventSource.ͱ.ͱ("Rejected execution exception ignored: {}", e);
                }
                return;
            }
            case 9: {
                CommBgPictureFeature feature = ((CommBgPictureFeature$3) target).this$0;
                feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine())
                        .forResult(new CropResultCallback(feature.getContext(), 1000,
                        new File(CommBgPictureFeature.getPictureDir(), FileNameGenerator.newFileName()),
                        new BgPictureCallback(feature)));
                return;
            }
            case 10: {
                CommHeadPictureFeature feature = (CommHeadPictureFeature) target;
                UCrop.Options options = new UCrop.Options();
                options.withAspectRatio(1.0F, 1.0F);
                options.isDragCropImages(false);
                feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options))
                        .forResult(new CropResultCallback(feature.getContext(), 255,
                        new File(feature.getPictureDir(), FileNameGenerator.newFileName()),
                        new HeadPictureCallback(feature)));
                return;
            }
            case 11: {
                CommTemplateHeadPicture0Feature feature = (CommTemplateHeadPicture0Feature) target;
                UCrop.Options options = new UCrop.Options();
                options.withAspectRatio(1.0F, 1.0F);
                options.isDragCropImages(false);
                feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options))
                        .forResult(new CropResultCallback(feature.getContext(), 250,
                        new File(feature.getPictureDir(), FileNameGenerator.newFileName()),
                        new TemplateHead0Callback(feature)));
                return;
            }
            case 12: {
                CommTemplateHeadPicture1Feature feature = (CommTemplateHeadPicture1Feature) target;
                UCrop.Options options = new UCrop.Options();
                options.withAspectRatio(1.0F, 1.0F);
                options.isDragCropImages(false);
                feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options))
                        .forResult(new CropResultCallback(feature.getContext(), 250,
                        new File(feature.getPictureDir(), FileNameGenerator.newFileName()),
                        new TemplateHead1Callback(feature)));
                return;
            }
            case 13:
                AppWidgetCenter.applyUpdate((WidgetUpdateRequest) target);
                return;
            case 14:
                AppWidgetCenter.refreshAll((AppWidgetCenter) target);
                return;
            case 15: {
                TaskRunner runner = (TaskRunner) target;
                TaskRunner sharedRunner = TaskRunner.instance;
                runner.runPending();
                return;
            }
            case 16:
                BluetoothBatteryWidget$broadcastCall$1.refresh((BluetoothBatteryWidget) target);
                return;
            case 17:
                MuYuWidget.refresh((MuYuWidget) target);
                return;
            case 18:
                RedHeartMatchWidget.refresh((RedHeartMatchWidget) target);
                return;
            case 19:
                MIUINewImageFeature.refresh((MIUINewImageFeature) target);
                return;
            case 20:
                NewImageFeature.refresh((NewImageFeature) target);
                return;
            case 21:
                LyricsViewModel.refresh((LyricsViewModel) target);
                return;
            default: {
                BannerViewPager pager = (BannerViewPager) target;
                int pagerValue = BannerViewPager.Ϧ;
                return;
            }
        }

    }
}
