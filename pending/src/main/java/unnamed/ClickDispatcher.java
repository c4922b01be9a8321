package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomDatabase;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestShortcutActivity;
import com.google.gson.Gson;
import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.FinishTaskDialog;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature$1;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.sdk.RunningFavoriteWidgetManager;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.jni.ValidVipCallback;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.interesting.fragment.MuYuRankingFragment;
import com.jalnezo.widget.love.feature.PickUserFeature;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.picture.PictureStyle3Widget;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsCreateActivity;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.weather.feature.SeniverseFeature;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import net.margaritov.preference.colorpicker.ColorPickerView;

public final class ClickDispatcher implements ActionCallback, PurchaseDialog.PurchaseListener, DatabaseFunction,
        ColorHolder.ColorListener, ActionHandler, NumberPicker.u37f, EventCallback, DataCallback,
        SectionedAdapter.ResultListener, ValidVipCallback, ColorPickerView.OnColorChangedListener, ColorPickerDialog.ItemListener,
        ViewCallback, RemoteViewsProvider, ItemListAdapter.OnItemClickListener, CommAlertDialog.AlertButtonListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void callback(boolean vip) {
        Context context = (Context) this.target;
        if (!RaccoonComm.isLogin()) {
            VipDialogs.createLoginDialog(context).show();
        } else if (!vip) {
            VipDialogs.createVipDialog(context).dialog.show();
        }
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                WidgetDesignActivity widgetDesignActivity = (WidgetDesignActivity) obj;
                int i2 = WidgetDesignActivity.REQUEST_CODE;
                StyleEditor styleEditor = widgetDesignActivity.getStyleEditor();
                if (styleEditor != null) {
                    styleEditor.resetStyle();
                }
                commAlertDialog.dismiss();
                return;
            case 1:
                MainFavoriteFragment.onConfirmClick((MainFavoriteFragment) obj, commAlertDialog, (TextView) view);
                return;
            case 2:
                Context context = (Context) obj;
                UriLauncher.openUri(context, "market://details?id=" + context.getPackageName(), null);
                commAlertDialog.dismiss();
                return;
            case 3:
                FinishTaskDialog finishTaskDialog = (FinishTaskDialog) obj;
                commAlertDialog.dismiss();
                finishTaskDialog.activity.finishAndRemoveTask();
                return;
            case 4:
                CommPickBluetoothFeature commPickBluetoothFeature = (CommPickBluetoothFeature) obj;
                commAlertDialog.dismiss();
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                commPickBluetoothFeature.getSuperFragment().launchForResult(intent, new FeatureResultCallback(3, commPickBluetoothFeature));
                return;
            case 5:
                HotWordManageFragment.onShowAllConfirmed((HotWordManageFragment) obj, commAlertDialog, (TextView) view);
                return;
            case 6:
                MuYuRankingFragment.onConfirmClick((MuYuRankingFragment) obj, commAlertDialog, (TextView) view);
                return;
            case 7:
                PickUserFeature.onConfirmClick((PickUserFeature) obj, commAlertDialog, (TextView) view);
                return;
            case 8:
                RssSubFeature.onConfirmClick((RssSubFeature) obj, commAlertDialog, (TextView) view);
                return;
            case 9:
                NewImageFeature.onConfirmClick((NewImageFeature) obj, commAlertDialog, (TextView) view);
                return;
            case 10:
                RightTextContentFeature.onConfirmClick((RightTextContentFeature) obj, commAlertDialog, (TextView) view);
                return;
            case 11:
                LyricsActivity.onConfirmClick((CommAlertDialog) obj, commAlertDialog, (TextView) view);
                return;
            case 12:
                LyricsCreateActivity.onConfirmClick((LyricsCreateActivity) obj, commAlertDialog, (TextView) view);
                return;
            default:
                SeniverseFeature.onConfirmClick((SeniverseFeature) obj, commAlertDialog, (TextView) view);
                return;
        }
    }

    @Override
    public void onColorPicked(int color) {
        switch (this.kind) {
            case 3:
                TestActivity.onColorPicked((TestActivity) this.target, color);
                return;
            case 16:
                ((CommBgColorFeature$1) this.target).this$0.setBgColor(color);
                return;
            case 18:
                ((CommFontColorFeature) this.target).setBgColor(color);
                return;
            case 20:
                ((CommTemplateColor0Feature) this.target).setBgColor(color);
                return;
            default:
                ((CommTemplateColor1Feature) this.target).setBgColor(color);
                return;
        }
    }

    @Override
    public void onPurchaseDialogConfirm(PurchaseDialog purchaseDialog) {
        MainActivity mainActivity = (MainActivity) this.target;
        mainActivity.reportTool.bootPurchaseResult(true);
        mainActivity.startActivity(FileAlphaUtils.createPurchaseIntent(mainActivity));
        purchaseDialog.dialog.dismiss();
    }

    @Override
    public void showBgPicturePreview(Object obj, View view, int i) {
        CommBgPictureFeature commBgPictureFeature = (CommBgPictureFeature) this.target;
        File file = (File) obj;
        CommViewFeatureBgPictureDialogPreviewBinding inflate = CommViewFeatureBgPictureDialogPreviewBinding
                .inflate(LayoutInflater.from(commBgPictureFeature.getContext()));
        GlideRequest glideRequest = (GlideRequest) com.bumptech.glide.Glide
                .with(commBgPictureFeature.getContext()).load(file)
                .Ԕ(R.drawable.ic_tab_background);
        glideRequest.into(inflate.img);
        new CommAlertDialog(commBgPictureFeature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true).setView(inflate.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE).setFirstBtn(R.string.delete, new SaveQuestionClickListener(6, commBgPictureFeature, file))
                .setSecondlyBtn(R.string.close, new UiCallbackRouter(12)).show();
    }

    @Override
    public RemoteViews buildRemoteViews(int i, Object obj) {
        return PictureStyle3Widget.buildHoleLayout((WidgetResources) this.target, i, (String) obj);
    }

    @Override
    public Object executeWithDb(TransactionBody transactionBody) {
        RoomDatabase roomDatabase = (RoomDatabase) this.target;
        Transaction transaction = (Transaction) transactionBody;
        roomDatabase.Ϣ();
        return null;
    }

    @Override
    public void onSectionSelected(int offset, String str) {
        switch (this.kind) {
            case 7:
                MultipleAppActivity multipleAppActivity = (MultipleAppActivity) this.target;
                MultipleAppActivity.SectionAdapter sectionAdapter = multipleAppActivity.sectionAdapter;
                int i = 0;
                // adapter position of the section header: every earlier section adds its apps plus one header row
                for (int i2 = 0; i2 < offset; i2++) {
                    int i3 = 0;
                    while (i3 < sectionAdapter.sections.get(i2).apps.size() + 1) {
                        i3++;
                        i++;
                    }
                }
                ((LinearLayoutManager) multipleAppActivity.recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(i, 0);
                return;
            case 8:
                MusicAppActivity.scrollToSection((MusicAppActivity) this.target, offset);
                return;
            default:
                CustomSchemeActivity.scrollToSection((CustomSchemeActivity) this.target, offset);
                return;
        }
    }

    @Override
    public void loadAppList(AppEmitter appEmitter) {
        switch (this.kind) {
            case 6: {
                AppListActivity appListActivity = (AppListActivity) this.target;
                String lowerCase = appListActivity.searchKeyword.toLowerCase(Locale.ROOT);
                ArrayList<ResolveInfo> apps = AppQueryUtils.queryLauncherApps(appListActivity);
                ArrayList arrayList = new ArrayList();
                int highlightColor = AttrUtils.getAttrColor(appListActivity, R.attr.colorAccent);
                Iterator<ResolveInfo> it = apps.iterator();
                while (it.hasNext()) {
                    ResolveInfo next = it.next();
                    String charSequence = next.activityInfo.applicationInfo.loadLabel(appListActivity.getPackageManager()).toString();
                    String str = next.activityInfo.applicationInfo.packageName;
                    if (TextUtils.isEmpty(lowerCase) || charSequence.toLowerCase().contains(lowerCase) || str.toLowerCase(Locale.ROOT).contains(lowerCase)) {
                        AppListActivity.AppInfo appInfo = new AppListActivity.AppInfo();
                        appInfo.name = AttrUtils.highlight(highlightColor, charSequence, lowerCase);
                        appInfo.packageName = AttrUtils.highlight(highlightColor, str, lowerCase);
                        char charAt = PinyinUtils.toPinyin(charSequence).charAt(0);
                        if (charAt < 'A' || charAt > 'Z') {
                            charAt = '#';
                        }
                        appInfo.sortKey = charAt;
                        arrayList.add(appInfo);
                    }
                }
                Collections.sort(arrayList, new FileComparator(2));
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                char c = ' ';
                for (AppListActivity.AppInfo appInfo : (ArrayList<AppListActivity.AppInfo>) arrayList) {
                    char c2 = appInfo.sortKey;
                    if (c2 != c) {
                        arrayList3 = new ArrayList();
                        arrayList3.add(appInfo);
                        AppListActivity.AppSection appSection = new AppListActivity.AppSection();
                        appSection.letter = appInfo.sortKey;
                        appSection.apps = arrayList3;
                        arrayList2.add(appSection);
                        c = c2;
                    } else {
                        arrayList3.add(appInfo);
                    }
                }
                appEmitter.onNext(arrayList2);
                return;
            }
            case 9: {
                SortMultipleAppActivity sortMultipleAppActivity = (SortMultipleAppActivity) this.target;
                int i = SortMultipleAppActivity.REQUEST_CODE;
                Iterator<ResolveInfo> it2 = AppQueryUtils.queryLauncherApps(sortMultipleAppActivity).iterator();
                while (it2.hasNext()) {
                    ResolveInfo next2 = it2.next();
                    try {
                        String str2 = next2.activityInfo.applicationInfo.packageName;
                        ArrayList<String> arrayList4 = sortMultipleAppActivity.packageNames;
                        if (arrayList4.isEmpty() || arrayList4.contains(str2)) {
                            String charSequence2 = next2.activityInfo.applicationInfo.loadLabel(sortMultipleAppActivity.getPackageManager()).toString();
                            PackageManager packageManager = sortMultipleAppActivity.getPackageManager();
                            Drawable drawable = null;
                            try {
                                drawable = packageManager.getApplicationIcon(packageManager.getApplicationInfo(str2, 128));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            sortMultipleAppActivity.appItems.add(new SortMultipleAppActivity.AppItem(charSequence2, drawable, str2));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                ArrayList<String> arrayList5 = sortMultipleAppActivity.packageNames;
                if (arrayList5.isEmpty()) {
                    Iterator<SortMultipleAppActivity.AppItem> it3 = sortMultipleAppActivity.appItems.iterator();
                    while (it3.hasNext()) {
                        arrayList5.add(it3.next().packageName);
                    }
                }
                Collections.sort(sortMultipleAppActivity.appItems, new SortComparator(4, sortMultipleAppActivity));
                appEmitter.onComplete();
                return;
            }
            default:
                TargetDetailFragment fragment = (TargetDetailFragment) this.target;
                SimpleDateFormat simpleDateFormat = TargetDetailFragment.DATE_FORMAT;
                TargetItem targetItem = (TargetItem) new Gson().ͱ(TargetItem.class, (String) fragment.getExtras().get(null, String.class, "data"));
                fragment.targetItem = targetItem;
                if (targetItem != null) {
                    TargetItemPresenter presenter = fragment.presenter;
                    presenter.item = targetItem;
                    presenter.refresh();
                    appEmitter.onComplete();
                    return;
                }
                throw new RuntimeException("数据传递过程异常，可尝试重新操作！");
        }
    }

    @Override
    public void onChildItemClick(int i, int i2) {
        switch (this.kind) {
            case 10:
                AppListHelper appListHelper = (AppListHelper) this.target;
                AppPicker.Entry entry = ((AppListHelper.Group) appListHelper.groups.get(i)).children.get(i2).entry;
                CommAlertDialog commAlertDialog = new CommAlertDialog(appListHelper.getContext(), false);
                String str = "选择「" + entry.name + "」?";
                commAlertDialog.setCancelable(true).setMessage(str).setFirstBtn("测试", new AppListHelper$2(appListHelper, entry)).setSecondlyBtn(R.string.done, new AppListHelper$1(appListHelper, entry));
                commAlertDialog.show();
                return;
            default:
                ListFeatureHelper listFeatureHelper = (ListFeatureHelper) this.target;
                ListPicker.Entry entry2 = ((ListFeatureHelper.Group) listFeatureHelper.groups.get(i)).children.get(i2).entry;
                CommAlertDialog commAlertDialog2 = new CommAlertDialog(listFeatureHelper.getContext(), false);
                String str2 = "选择「" + entry2.name + "」?";
                commAlertDialog2.setCancelable(true).setMessage(str2).setFirstBtn("测试", new ListFeatureHelper$2(listFeatureHelper, entry2)).setSecondlyBtn(R.string.done, new ListFeatureHelper$1(listFeatureHelper, entry2));
                commAlertDialog2.show();
        }
    }

    @Override
    public void onColorChanged(int i) {
        ColorHolder colorHolder = (ColorHolder) this.target;
        AppLog.debug(String.format("%06x", i));
        CommDialogColorPickerBinding commDialogColorPickerBinding = colorHolder.binding;
        commDialogColorPickerBinding.colorShowView.setBackgroundColor(0xff000000 | i);
        commDialogColorPickerBinding.colorCodeEt.setText(ColorHolder.toColorCode(i));
    }

    @Override
    public void onItemAction(Object obj, View view, int i) {
        switch (this.kind) {
            case 4:
                TestShortcutActivity.onShortcutItemClick((TestShortcutActivity) this.target, view,
                        (com.jalnezo.comm.widget.global.utils.ShortcutUtils.ShortcutItem) obj, i);
                return;
            case 19:
                File file = (File) obj;
                ((CommHeadPictureFeature) this.target).switchPicture(file);
                return;
            case 22:
                File file2 = (File) obj;
                ((CommTemplateHeadPicture0Feature) this.target).switchPicture(file2);
                return;
            case 23:
                File file3 = (File) obj;
                ((CommTemplateHeadPicture1Feature) this.target).switchPicture(file3);
                return;
            default:
                QuadrantEditActivity quadrantEditActivity = (QuadrantEditActivity) this.target;
                QuadrantEditActivity.Quadrant quadrant = (QuadrantEditActivity.Quadrant) obj;
                int i2 = QuadrantEditActivity.REQUEST_CODE;
                quadrantEditActivity.save();
                quadrantEditActivity.startActivityForResult(new Intent(quadrantEditActivity, QuadrantTitleEditActivity.class).putExtra("serial_id", quadrantEditActivity.serialId).putExtra("quadrant", ((QuadrantEditActivity.Quadrant) quadrantEditActivity.quadrants.get(i)).type), 1);
                return;
        }
    }

    @Override
    public void onUrlResult(Object obj) {
        switch (this.kind) {
            case 24:
                RunningFavoriteWidgetManager.onWidgetLoaded((RunningFavoriteWidgetManager) this.target, (com.jalnezo.comm.widget.sdk.FavoriteWidgetStore.WidgetEntry) obj);
                return;
            case 25:
                MihoyoLoginActivity.onLoginResult((MihoyoLoginActivity) this.target, (String) obj);
                return;
            default:
                MihoyoWebActivity.onPageResult((MihoyoWebActivity) this.target, (String) obj);
                return;
        }
    }

    @Override
    public void onStyleChange(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                PurchaseActivity.onGoodsSelected((PurchaseActivity) obj2, (GoodsListRespBody.DataDTO) obj);
                return;
            default:
                FeatureContainer featureContainer = (FeatureContainer) obj2;
                WidgetStyle widgetStyle = (WidgetStyle) obj;
                HeadPictureHost[] features = featureContainer.features;
                if (features != null) {
                    for (HeadPictureHost feature : features) {
                        feature.onStyleChange(widgetStyle);
                    }
                }
                return;
        }
    }
}
