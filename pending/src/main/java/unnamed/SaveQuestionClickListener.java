package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneData;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate1Feature;
import com.jalnezo.comm.widget.sdk.FavoriteWidgetInfo;
import com.jalnezo.comm.widget.sdk.RunningFavoriteWidgetManager;
import com.jalnezo.widget.check.in.activity.CheckInPickActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;
import com.jalnezo.widget.time.fragment.TimeListEditFragment;
import com.xxxlin.core.utils.ToastUtils;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

public final class SaveQuestionClickListener implements ActionCallback, SelectListener, WordPoolLayout.ItemClickListener, EventCallback, ActionHandler, CommAlertDialog.AlertButtonListener {
    // Selects which of the merged actions this instance performs
    public final int classId;
    public final Object first;
    public final Object second;

    public SaveQuestionClickListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        switch (this.classId) {
            case 0:
                MainFavoriteFragment.onConfirm((MainFavoriteFragment) this.second, (FavoriteWidgetInfo) this.first, commAlertDialog, (TextView) view);
                return;
            case 1:
                MainProfileFragment.onConfirm((MainProfileFragment) this.first, (CommAlertDialog) this.second, commAlertDialog, (TextView) view);
                return;
            case 2:
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.first;
                CommAlertDialog commAlertDialog2 = (CommAlertDialog) this.second;
                int i = PurchaseActivity.REQUEST_CODE;
                purchaseActivity.getClass();
                String str = commAlertDialog2.getEditText().getText().toString();
                if (!str.startsWith("vip")) {
                    ToastUtils.showLongToast(R.string.vip_code_invalid);
                    return;
                }
                LoadingHelper loadingHelper = new LoadingHelper(purchaseActivity, null);
                loadingHelper.show();
                HashMap hashMap = new HashMap(1);
                hashMap.put("code", str);
                VipApi.INSTANCE.redeem(hashMap).subscribeOn(IoScheduler.INSTANCE).map(new MapperFunction(0)).observeOn(MainScheduler.get()).subscribe(new RedeemObserver(purchaseActivity, loadingHelper));
                commAlertDialog2.dismiss();
                return;
            case 3:
                AppListActivity appListActivity = (AppListActivity) this.first;
                AppListActivity.AppInfo appInfo = (AppListActivity.AppInfo) this.second;
                int i2 = AppListActivity.DEFAULT_INDEX;
                appListActivity.getClass();
                commAlertDialog.dismiss();
                appListActivity.setResult(-1, new Intent().putExtra("pkg", appInfo.packageName.toString()));
                appListActivity.finishAndRemoveTask();
                return;
            case 4:
                TimeZoneListActivity timeZoneListActivity = (TimeZoneListActivity) this.first;
                TimeZoneData.TimeZoneItem timeZoneItem = (TimeZoneData.TimeZoneItem) this.second;
                int i3 = TimeZoneListActivity.DEFAULT_INDEX;
                timeZoneListActivity.getClass();
                commAlertDialog.dismiss();
                timeZoneListActivity.setResult(-1, new Intent().putExtra("TIMEZONE_ID", timeZoneItem.id));
                timeZoneListActivity.finishAndRemoveTask();
                return;
            case 5:
                AbsCommLaunchFeature.onConfirm((AbsCommLaunchFeature) this.first, (CommAlertDialog) this.second, commAlertDialog, (TextView) view);
                return;
            case 6:
                CommBgPictureFeature commBgPictureFeature = (CommBgPictureFeature) this.first;
                File file = (File) this.second;
                commBgPictureFeature.getClass();
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commBgPictureFeature.notifyStyle();
                commAlertDialog.dismiss();
                return;
            case 7:
                CommHeadPictureFeature commHeadPictureFeature = (CommHeadPictureFeature) this.first;
                File file2 = (File) this.second;
                commHeadPictureFeature.getClass();
                try {
                    if (file2.exists()) {
                        file2.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commHeadPictureFeature.notifyStyle();
                commAlertDialog.dismiss();
                return;
            case 8:
                CommTemplateFloat0Feature commTemplateFloat0Feature = (CommTemplateFloat0Feature) this.first;
                CommAlertDialog commAlertDialog3 = (CommAlertDialog) this.second;
                commTemplateFloat0Feature.getClass();
                String obj = commAlertDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(obj)) {
                    return;
                }
                commAlertDialog3.dismiss();
                commTemplateFloat0Feature.notifyStyle("float_0", obj);
                return;
            case 9:
                CommTemplateHeadPicture0Feature commTemplateHeadPicture0Feature = (CommTemplateHeadPicture0Feature) this.first;
                File file3 = (File) this.second;
                commTemplateHeadPicture0Feature.getClass();
                try {
                    if (file3.exists()) {
                        file3.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commTemplateHeadPicture0Feature.notifyStyle();
                commAlertDialog.dismiss();
                return;
            case 10:
                CommTemplateInt0Feature commTemplateInt0Feature = (CommTemplateInt0Feature) this.first;
                CommAlertDialog commAlertDialog4 = (CommAlertDialog) this.second;
                commTemplateInt0Feature.getClass();
                String obj2 = commAlertDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(obj2)) {
                    return;
                }
                try {
                    int parseInt = Integer.parseInt(obj2);
                    if (commTemplateInt0Feature.hasRange) {
                        int i4 = commTemplateInt0Feature.minValue;
                        int i5 = commTemplateInt0Feature.maxValue;
                        if (parseInt < i4) {
                            commTemplateInt0Feature.clamp(i4, i5);
                            return;
                        } else if (parseInt > i5) {
                            commTemplateInt0Feature.clamp(i4, i5);
                            return;
                        }
                    }
                    commAlertDialog4.dismiss();
                    commTemplateInt0Feature.notifyStyle("int_0", obj2);
                    return;
                } catch (NumberFormatException unused) {
                    Toast.makeText(commTemplateInt0Feature.getContext(), R.string.please_enter_valid_number, 0).show();
                    return;
                }
            case 11:
                CommTemplateString0Feature commTemplateString0Feature = (CommTemplateString0Feature) this.first;
                CommAlertDialog commAlertDialog5 = (CommAlertDialog) this.second;
                commTemplateString0Feature.getClass();
                String obj3 = commAlertDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(obj3)) {
                    return;
                }
                commAlertDialog5.dismiss();
                commTemplateString0Feature.notifyStyle("string_0", obj3);
                return;
            case 12:
                CommTemplateString2Feature commTemplateString2Feature = (CommTemplateString2Feature) this.first;
                CommAlertDialog commAlertDialog6 = (CommAlertDialog) this.second;
                commTemplateString2Feature.getClass();
                String obj4 = commAlertDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(obj4)) {
                    return;
                }
                commAlertDialog6.dismiss();
                commTemplateString2Feature.notifyStyle("string_2", obj4);
                return;
            case 13:
                CommTemplateTextAndDate1Feature commTemplateTextAndDate1Feature = (CommTemplateTextAndDate1Feature) this.first;
                CommAlertDialog commAlertDialog7 = (CommAlertDialog) this.second;
                commTemplateTextAndDate1Feature.getClass();
                String obj5 = commAlertDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(obj5)) {
                    return;
                }
                commAlertDialog7.dismiss();
                commTemplateTextAndDate1Feature.notifyStyle("template_t_a_d_text_1", obj5);
                return;
            case 14:
                CheckInPickActivity.onConfirm((CheckInPickActivity) this.first, (CheckInItem) this.second, commAlertDialog, (TextView) view);
                return;
            case 15:
                CheckInAddFragment.onConfirm((CommAlertDialog) this.first, (CheckInAddFragment) this.second, commAlertDialog, (TextView) view);
                return;
            case 16:
                KaoGongTip10Feature.saveCustomQuestion((AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding) this.first, (KaoGongTip10Feature) this.second, commAlertDialog, (TextView) view);
                return;
            case 17:
                KaoGongTip2Feature.showAddQuestionDialog((AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding) this.first, (KaoGongTip2Feature) this.second, commAlertDialog, (TextView) view);
                return;
            case 18:
                ZiTie1NumFeature.onConfirm((CommAlertDialog) this.first, (ZiTie1NumFeature) this.second, commAlertDialog, (TextView) view);
                return;
            case 19:
                LyricsActivity.onConfirm((LyricsActivity) this.first, (List) this.second, commAlertDialog, (TextView) view);
                return;
            default:
                TimeListEditFragment.onConfirm((List) this.first, (TimeListEditFragment) this.second, commAlertDialog, (TextView) view);
                return;
        }
    }

    @Override
    public final void onSelected(String str) {
        DiscoverFragment.updateFilter((PopupWindow) this.first, (DiscoverFragment) this.second, str);
    }

    @Override
    public Object apply(TransactionBody transactionBody) {
        StubOpenHelper.StubSessionSource stubSessionSource = (StubOpenHelper.StubSessionSource) this.first;
        Transaction transaction = (Transaction) transactionBody;
        stubSessionSource.getClass();
        transaction.commit(null);
        stubSessionSource.getClass();
        throw null;
    }

    @Override
    public void subscribe2(AppEmitter rxEmitter) throws PackageManager.NameNotFoundException, IOException {
        switch (this.classId) {
            case 3:
                PhotoSaver photoSaver = (PhotoSaver) this.first;
                ArrayList<LocalMedia> arrayList = (ArrayList<LocalMedia>) this.second;
                photoSaver.getClass();
                for (LocalMedia localMedia : arrayList) {
                    FileUtils.copyFile(localMedia.getRealPath(), photoSaver.outputDir.getAbsolutePath());
                }
                rxEmitter.onNext(arrayList);
                rxEmitter.onComplete();
                return;
            default:
                QuickAppLaunchAppFeature quickAppLaunchAppFeature = (QuickAppLaunchAppFeature) this.first;
                String str = (String) this.second;
                QuickAppLaunchAppFeature.AppEntry appEntry = new QuickAppLaunchAppFeature.AppEntry();
                Drawable applicationIcon = quickAppLaunchAppFeature.getContext().getPackageManager().getApplicationIcon(str);
                appEntry.icon = applicationIcon;
                PackageManager packageManager = quickAppLaunchAppFeature.getContext().getPackageManager();
                packageManager.getPackageInfo(str, 1).applicationInfo.loadLabel(packageManager).toString();
                if (applicationIcon instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
                    ColorPalette build = new ColorPalette.Builder(bitmap).generate();
                    appEntry.colors = new ArrayList<>();
                    // Quantize the icon into its main colours, skipping those covering under 5% of the pixels
                    ColorQuantizer colorQuantizer = new ColorQuantizer(bitmap);
                    int width = colorQuantizer.width;
                    int height = colorQuantizer.height;
                    int maxColors = colorQuantizer.maxColors;
                    if (width * height < maxColors) {
                        throw new IllegalArgumentException("Image({" + width + "}x{" + height
                                + "}) too small to be quantized");
                    }
                    int max1 = colorQuantizer.channelMax(1);
                    int shift = colorQuantizer.shift;
                    int min1 = colorQuantizer.channelMin(1) >> shift;
                    int max2 = colorQuantizer.channelMax(2) >> shift;
                    int min2 = colorQuantizer.channelMin(2) >> shift;
                    int max3 = colorQuantizer.channelMax(3) >> shift;
                    int min3 = colorQuantizer.channelMin(3) >> shift;
                    ColorQuantizer.Box rootBox = new ColorQuantizer.Box(min1, max1 >> shift, min2, max2, min3, max3, 1 << shift, colorQuantizer.histogram);
                    PriorityQueue<ColorQuantizer.Box> boxQueue = new PriorityQueue<>(maxColors);
                    boxQueue.offer(rootBox);
                    int firstPassTarget = (int) (maxColors * colorQuantizer.populationFraction);
                    ColorQuantizer.splitBoxes(firstPassTarget, boxQueue);
                    PriorityQueue<ColorQuantizer.Box> sortedQueue = new PriorityQueue<>(maxColors, new BoxComparator());
                    sortedQueue.addAll(boxQueue);
                    boxQueue.clear();
                    ColorQuantizer.splitBoxes(maxColors - firstPassTarget + 1, sortedQueue);
                    boxQueue.addAll(sortedQueue);
                    sortedQueue.clear();
                    PriorityQueue<ColorQuantizer.ColorEntry> colorQueue = new PriorityQueue<>(maxColors);
                    while (!boxQueue.isEmpty()) {
                        ColorQuantizer.Box box = boxQueue.poll();
                        double proportion = (double) box.population / rootBox.population;
                        if (proportion < 0.05) {
                            continue;
                        }
                        colorQueue.offer(new ColorQuantizer.ColorEntry(box.averageColor(), proportion));
                    }
                    for (ColorQuantizer.ColorEntry colorEntry : new ArrayList<>(colorQueue)) {
                        appEntry.colors.add(colorEntry.color);
                    }
                    appEntry.colors.add(build.getSwatchColor(ColorTarget.TARGET_0));
                    appEntry.colors.add(build.getSwatchColor(ColorTarget.TARGET_1));
                    appEntry.colors.add(build.getSwatchColor(ColorTarget.TARGET_2));
                    appEntry.colors.add(build.getSwatchColor(ColorTarget.TARGET_3));
                    appEntry.colors.add(build.getSwatchColor(ColorTarget.TARGET_4));
                    appEntry.colors.add(build.getSwatchColor(ColorTarget.TARGET_5));
                }
                rxEmitter.onNext(appEntry);
                rxEmitter.onComplete();
                return;
        }
    }

    @Override
    public final void onItemClick(Object obj, View view, int i) {
        LyricsCategoryFeature.onItemClick((CommAlertDialog) this.first, (LyricsCategoryFeature) this.second, view, (SentenceCategoryDto) obj, i);
    }

    @Override
    public final void onAccept(Object obj) {
        switch (this.classId) {
            case 1:
                Picker.onAccept((Picker) this.first, (PickerItem) this.second, (String) obj);
                return;
            default:
                RunningFavoriteWidgetManager.handleAccept((RunningFavoriteWidgetManager) this.first, (FavoriteWidgetInfo) this.second, (FavoriteWidgetInfo.Item) obj);
                return;
        }
    }
}
