package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity$1;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity$2;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature$1;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature;
import com.jalnezo.widget.express.feature.ExpressNumFeature;
import com.jalnezo.widget.interesting.feature.MuYuColorFeature;
import com.jalnezo.widget.pr.site.logo.feature.LeftTextContentFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsCreateActivity;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * Shared callback implementation; {@code kind} selects which body runs for {@code target}.
 */
public final class CaseDispatcher implements ActionCallback, ValueHolder.ValueListener, PurchaseDialog.PurchaseListener,
        DialogCallback, StateCallback, ColorPickerDialog.ItemListener, DataCallback, EventCallback,
        SectionedAdapter.ResultListener, ActionHandler, ColorListPickerView.ColorPickListener, ViewCallback,
        ColorHolder.ColorListener, ThrowingFunction, CommAlertDialog.AlertButtonListener {
    public final int kind;
    public final Object target;

    public CaseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) throws Exception {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Fragment fragment = (CountdownFragment) target;
                    Object[] args = {(Long) value};
                    return String.format(Locale.getDefault(),
                            fragment.getString(com.example.raccoon.dialogwidget.R.string.verify_code_countdown_format),
                            args);
                }
            case 1:
                {
                    Dialog dialog = (CountdownDialog) target;
                    Object[] args = {(Long) value};
                    return String.format(Locale.getDefault(),
                            dialog.getContext()
                            .getString(com.example.raccoon.dialogwidget.R.string.verify_code_countdown_1_format), args);
                }
            case 2:
                {
                    Context context = (Context) target;
                    LoginResult loginResult = (LoginResult) value;
                    SystemClock.sleep(500L);
                    ResponseBody errorBody = loginResult.errorBody;
                    if (errorBody != null) {
                        AppLog.logError("登录异常:" + errorBody.string());
                        throw new Exception(context.getString(com.example.raccoon.dialogwidget.R.string.login_fail));
                    }
                    LoginResp resp = (LoginResp) loginResult.resp;
                    if (resp == null) {
                        AppLog.logError("登录异常:" + loginResult.getErrorMessage());
                        throw new Exception("登录异常:" + loginResult.getErrorMessage());
                    }
                    if (resp.getCode() == 2) {
                        AppLog.logError("登录异常:" + resp.getCode() + " - " + resp.getMsg());
                        throw new Exception(context.getString(com.example.raccoon.dialogwidget.R.string.verify_code_error_msg_2_format));
                    }
                    if (resp.getCode() == 3) {
                        AppLog.logError("登录异常:" + resp.getCode() + " - " + resp.getMsg());
                        throw new Exception(context.getString(com.example.raccoon.dialogwidget.R.string.verify_code_error_msg_3_format));
                    }
                    if (resp.getCode() != 0) {
                        AppLog.logError("登录异常:" + resp.getCode() + " - " + resp.getMsg());
                        throw new Exception(resp.getMsg());
                    }
                    return resp;
                }
            default:
                return CheckInDetailFragment.SettingsFragment.processLogin((CheckInDetailFragment.SettingsFragment) target, (LoginResult) value);
        }
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ((CommAlertDialog) target).dismiss();
                    return;
                }
            case 1:
                {
                    com.jalnezo.comm.widget.global.dialog.ExitTaskDialog exitTaskDialog = (com.jalnezo.comm.widget.global.dialog.ExitTaskDialog) target;
                    dialog.dismiss();
                    exitTaskDialog.activity.finishAndRemoveTask();
                    return;
                }
            case 2:
                AbsCommLaunchFeature.onDialogClick((AbsCommLaunchFeature) target, dialog, (TextView) view);
                return;
            case 3:
                ClockTextFormatFeature.onDialogClick((ClockTextFormatFeature) target, dialog, (TextView) view);
                return;
            case 4:
                ExpressNumFeature.onDialogClick((ExpressNumFeature) target, dialog, (TextView) view);
                return;
            case 5:
                LeftTextContentFeature.onDialogClick((LeftTextContentFeature) target, dialog, (TextView) view);
                return;
            case 6:
                LyricsActivity.onDialogClick((LyricsActivity) target, dialog, (TextView) view);
                return;
            case 7:
                LyricsCreateActivity.onDialogClick((LyricsCreateActivity) target, dialog, (TextView) view);
                return;
            case 8:
                QuickEditContextFragment.onDialogClick((QuickEditContextFragment) target, dialog, (TextView) view);
                return;
            default:
                WeatherCityActivity.onDialogClick((WeatherCityActivity) target, dialog, (TextView) view);
                return;
        }
    }

    @Override
    public void onColorChanged(int color) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9:
                TestActivity.applyColor((TestActivity) target, color);
                return;
            case 19:
                ((CommFontColorFeature) target).setBgColor(color);
                return;
            case 20:
                ((CommFontColorFeature$1) target).this$0.setBgColor(color);
                return;
            case 22:
                ((CommTemplateColor2Feature) target).setBgColor(color);
                return;
            case 23:
                ((CommTemplateColor3Feature) target).setBgColor(color);
                return;
            case 28:
                IconColorFeature.setColor((IconColorFeature) target, color);
                return;
            default:
                MuYuColorFeature.setColor((MuYuColorFeature) target, color);
                return;
        }
    }

    @Override
    public void onPurchaseDialogConfirmed(PurchaseDialog purchaseDialog) {
        ((MainActivity) target).reportTool.bootPurchaseResult(false);
        long currentTimeMillis = System.currentTimeMillis();
        SpHolder.editor.putLong("boot_user_purchase_time", currentTimeMillis);
        purchaseDialog.dialog.dismiss();
    }

    @Override
    public void showHeadPicturePreview(Object item, View view, int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 21:
                {
                    CommHeadPictureFeature feature = (CommHeadPictureFeature) target;
                    File file = (File) item;
                    AppLog.logDebug(file.getAbsolutePath());
                    CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(feature.getContext()));
                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.u370.Ͷ(feature.getContext()).ͷ(file).Ϗ())
                            .placeholder(com.example.raccoon.dialogwidget.R.drawable.ic_tab_background)).into(binding.img);
                    new CommAlertDialog(feature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true)
                            .setView(binding.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                            .setFirstBtn(com.example.raccoon.dialogwidget.R.string.delete, new SaveQuestionClickListener(7, feature, file))
                            .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.close, new UiCallbackRouter(13)).show();
                    return;
                }
            case 24:
                {
                    CommTemplateHeadPicture0Feature feature = (CommTemplateHeadPicture0Feature) target;
                    File file = (File) item;
                    AppLog.logDebug(file.getAbsolutePath());
                    CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(feature.getContext()));
                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.u370.Ͷ(feature.getContext()).ͷ(file).Ϗ())
                            .placeholder(com.example.raccoon.dialogwidget.R.drawable.ic_tab_background)).into(binding.img);
                    new CommAlertDialog(feature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true)
                            .setView(binding.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                            .setFirstBtn(com.example.raccoon.dialogwidget.R.string.delete, new SaveQuestionClickListener(9, feature, file))
                            .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.close, new UiCallbackRouter(15)).show();
                    return;
                }
            default:
                {
                    CommTemplateHeadPicture1Feature feature = (CommTemplateHeadPicture1Feature) target;
                    File file = (File) item;
                    AppLog.logDebug(file.getAbsolutePath());
                    CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(feature.getContext()));
                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.u370.Ͷ(feature.getContext()).ͷ(file).Ϗ())
                            .placeholder(com.example.raccoon.dialogwidget.R.drawable.ic_tab_background)).into(binding.img);
                    new CommAlertDialog(feature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true)
                            .setView(binding.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                            .setFirstBtn(com.example.raccoon.dialogwidget.R.string.delete, new DeleteListener(6, feature, file))
                            .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.close, new CloseListener(13)).show();
                    return;
                }
        }
    }

    @Override
    public void onEvent(ProfileEvent profileEvent) {
        MainProfileFragment.handleProfileEvent((MainProfileFragment) target, profileEvent);
    }

    @Override
    public Object runInTransaction(Callable connection) {
        RoomDatabase database = (RoomDatabase) target;
        database.Ͱ();
        SqlDatabase db = database.Ͳ.getWritableDatabase();
        database.ͳ.ͳ(db);
        // Non-exclusive transaction when write-ahead logging is enabled
        if (db.isWriteAheadLoggingEnabled()) {
            db.beginTransactionNonExclusive();
        } else {
            db.beginTransaction();
        }
        return null;
    }

    @Override
    public void onItemSelected(int index, String text) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12:
                AppListActivity.scrollToSection((AppListActivity) target, index);
                return;
            case 15:
                ItemPicker.onItemPicked((ItemPicker) target, index);
                return;
            default:
                OptionPicker.onOptionPicked((OptionPicker) target, index);
                return;
        }
    }

    @Override
    public void loadAppList(AppEmitter appEmitter) {
        int kind = this.kind;
        char lastInitial = ' ';
        Object target = this.target;
        switch (kind) {
            case 13:
                {
                    Context context = (MultipleAppActivity) target;
                    ArrayList launchers = AppQueryUtils.queryLaunchers(context);
                    ArrayList items = new ArrayList<>();
                    for (ResolveInfo info : (ArrayList<ResolveInfo>) launchers) {
                        try {
                            String label = info.activityInfo.applicationInfo.loadLabel(context.getPackageManager())
                                    .toString();
                            MultipleAppActivity.AppItem appItem = new MultipleAppActivity.AppItem();
                            appItem.name = label.trim();
                            appItem.packageName = info.activityInfo.applicationInfo.packageName;
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < label.length(); i++) {
                                builder.append(CharConverter.convert(label.charAt(i)));
                            }
                            char initial = builder.toString().charAt(0);
                            if (initial < 'A' || initial > 'Z') {
                                initial = '#';
                            }
                            appItem.initial = initial;
                            items.add(appItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Collections.sort(items, new PinyinComparator(1));
                    ArrayList groups = new ArrayList<>();
                    ArrayList groupItems = new ArrayList<>();
                    for (MultipleAppActivity.AppItem appItem : (ArrayList<MultipleAppActivity.AppItem>) items) {
                        char initial = appItem.initial;
                        if (initial != lastInitial) {
                            groupItems = new ArrayList<>();
                            groupItems.add(appItem);
                            MultipleAppActivity.AppGroup group = new MultipleAppActivity.AppGroup();
                            group.initial = appItem.initial;
                            group.items = groupItems;
                            groups.add(group);
                            lastInitial = initial;
                            continue;
                        }
                        groupItems.add(appItem);
                    }
                    appEmitter.onNext(groups);
                    return;
                }
            case 14:
                {
                    MusicAppActivity activity = (MusicAppActivity) target;
                    String keyword = activity.searchKeyword.toLowerCase(Locale.ROOT);
                    ArrayList launchers = AppQueryUtils.queryLaunchers(activity.getContext());
                    ArrayList items = new ArrayList<>();
                    int accentColor = AttrUtils.getColor(activity.getContext(), com.example.raccoon.dialogwidget.R.attr.colorAccent);
                    for (ResolveInfo info : (ArrayList<ResolveInfo>) launchers) {
                        String label = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                        String packageName = info.activityInfo.applicationInfo.packageName;
                        if (!TextUtils.isEmpty(keyword) && !label.toLowerCase().contains(keyword)
                                && !packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
                            continue;
                        }
                        MusicAppActivity.MusicAppItem musicAppItem = new MusicAppActivity.MusicAppItem();
                        musicAppItem.name = AttrUtils.highlight(accentColor, label, keyword);
                        musicAppItem.packageName = AttrUtils.highlight(accentColor, packageName, keyword);
                        char initial = PinyinUtils.toPinyin(label).charAt(0);
                        if (initial < 'A' || initial > 'Z') {
                            initial = '#';
                        }
                        musicAppItem.initial = initial;
                        items.add(musicAppItem);
                    }
                    Collections.sort(items, new PinyinComparator(2));
                    ArrayList groups = new ArrayList<>();
                    ArrayList groupItems = new ArrayList<>();
                    for (MusicAppActivity.MusicAppItem musicAppItem : (ArrayList<MusicAppActivity.MusicAppItem>) items) {
                        char initial = musicAppItem.initial;
                        if (initial != lastInitial) {
                            groupItems = new ArrayList<>();
                            groupItems.add(musicAppItem);
                            MusicAppActivity.MusicAppGroup group = new MusicAppActivity.MusicAppGroup();
                            group.initial = musicAppItem.initial;
                            group.items = groupItems;
                            groups.add(group);
                            lastInitial = initial;
                            continue;
                        }
                        groupItems.add(musicAppItem);
                    }
                    MusicAppActivity.MusicAppGroup mediaGroup;
                    if (TextUtils.isEmpty(keyword)) {
                        // Without a search keyword, apps receiving media buttons are listed first
                        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                        List<ResolveInfo> receivers = activity.getPackageManager().queryBroadcastReceivers(intent, 128);
                        HashSet seenPackages = new HashSet<>();
                        int index = receivers.size();
                        while (--index >= 0) {
                            String packageName = receivers.get(index).activityInfo.applicationInfo.packageName;
                            if (!seenPackages.contains(packageName) && !((HashSet) MusicAppActivity.excludedPackages).contains(packageName)) {
                                seenPackages.add(packageName);
                                continue;
                            }
                            receivers.remove(index);
                        }
                        if (receivers.size() > 0) {
                            ArrayList mediaItems = new ArrayList<>();
                            for (ResolveInfo info : receivers) {
                                String label = info.activityInfo.applicationInfo.loadLabel(activity.getPackageManager())
                                        .toString();
                                String packageName = info.activityInfo.applicationInfo.packageName;
                                MusicAppActivity.MusicAppItem musicAppItem = new MusicAppActivity.MusicAppItem();
                                musicAppItem.name = label;
                                musicAppItem.packageName = packageName;
                                PinyinUtils.toPinyin(label);
                                mediaItems.add(musicAppItem);
                            }
                            mediaGroup = new MusicAppActivity.MusicAppGroup();
                            mediaGroup.initial = '\u97f3';
                            mediaGroup.items = mediaItems;
                        } else {
                            mediaGroup = null;
                        }
                    } else {
                        mediaGroup = null;
                    }
                    if (mediaGroup != null) {
                        groups.add(0, mediaGroup);
                    }
                    appEmitter.onNext(groups);
                    return;
                }
            default:
                CheckInDetailFragment.loadEntries((CheckInDetailFragment) target, appEmitter);
                return;
        }
    }

    @Override
    public void onSchemeSelected(int groupIndex, int itemIndex) {
        CustomSchemeActivity activity = (CustomSchemeActivity) target;
        SchemeHolder.SchemeItem schemeItem = ((CustomSchemeActivity.SchemeGroup) activity.schemeGroups.get(groupIndex)).items.get(itemIndex).item;
        CommAlertDialog commAlertDialog = new CommAlertDialog(activity.getContext(), false);
        commAlertDialog.setCancelable(true).setMessage("选择「" + schemeItem.name + "」?")
                .setFirstBtn("测试", new CustomSchemeActivity$2(activity, schemeItem))
                .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.done,
                new CustomSchemeActivity$1(activity, schemeItem));
        commAlertDialog.show();
    }

    @Override
    public void onVerifyCodeSent(SendVerifyCodeResp sendVerifyCodeResp, Throwable th) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                {
                    CountdownFragment countdownFragment = (CountdownFragment) target;
                    if (sendVerifyCodeResp == null) {
                        ToastUtils.show(th.toString());
                    } else {
                        ToastUtils.show(sendVerifyCodeResp.getMsg());
                        if (sendVerifyCodeResp.getCode() == 0) {
                            countdownFragment.sendInterval = sendVerifyCodeResp.getData().getSendInterval();
                            countdownFragment.startCountdown();
                        }
                    }
                    return;
                }
            default:
                {
                    CountdownDialog countdownDialog = (CountdownDialog) target;
                    if (sendVerifyCodeResp == null) {
                        ToastUtils.show(th.toString());
                    } else {
                        ToastUtils.show(sendVerifyCodeResp.getMsg());
                        if (sendVerifyCodeResp.getCode() == 0) {
                            countdownDialog.sendInterval = sendVerifyCodeResp.getData().getSendInterval();
                            io.reactivex.rxjava3.disposables.u370 disposable = countdownDialog.disposable;
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            IntervalObservable.interval(TimeUnit.SECONDS).take(countdownDialog.sendInterval + 1).subscribeOn(IoScheduler.IO)
                                    .doOnNext(new SendIntervalConsumer(countdownDialog, 1))
                                    .map(new CaseDispatcher(1, countdownDialog)).observeOn(MainScheduler.mainThread())
                                    .subscribe(new CountdownObserver(countdownDialog));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onViewItemClick(Object item, View view, int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 18:
                {
                    AssetsPicker assetsPicker = (AssetsPicker) target;
                    String asset = (String) item;
                    if (assetsPicker.listener != null) {
                        HashSet freeAssets = AssetsPicker.freeAssets;
                        if ((freeAssets.isEmpty() ? true : freeAssets.contains(asset)) || RaccoonComm.validVip(VipHelper.getVipData(assetsPicker.getContext()))) {
                            assetsPicker.listener.onAssetSelected("assets://" + asset);
                        }
                    }
                    return;
                }
            default:
                {
                    ColorListPickerView colorListPickerView = (ColorListPickerView) target;
                    ColorItem colorItem = (ColorItem) item;
                    ColorListPickerView.ColorPickListener listener = colorListPickerView.listener;
                    if (listener != null) {
                        listener.onColorChanged(Color.parseColor(colorItem.color));
                    }
                    return;
                }
        }
    }

    @Override
    public void onAccountInfo(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                HomeFragment.onRemoteConfigChanged((HomeFragment) target, (RemoteConfig) value);
                return;
            case 7:
                PurchaseActivity.showAccountInfo((PurchaseActivity) target, (PbData.AccountInfo) value);
                return;
            default:
                BaseAccountActivity.bindAccountInfo((BaseAccountActivity) target, (PbData.AccountInfo) value);
                return;
        }
    }
}
