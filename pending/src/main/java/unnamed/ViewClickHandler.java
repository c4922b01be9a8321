package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommHeatMapChunkColorFeature;
import com.jalnezo.comm.widget.global.feature.CommLaunchAppFeature;
import com.jalnezo.comm.widget.global.feature.CommNetworkStatsStyleFeature;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplatePureClickFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString3Feature;
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.global.view.ControlSeekbar$2;
import com.jalnezo.widget.chat.feature.ChatNickUpdateFeature;
import com.jalnezo.widget.check.in.activity.CheckSortActivity;
import com.jalnezo.widget.check.in.feature.CheckInSortFeature;
import com.jalnezo.widget.check.in.feature.CheckInSortFeature$1;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommAlertDialog dialog = (CommAlertDialog) target;
                int flag1 = LoginFragment.flag;
                dialog.dismiss();
                break;
            }
            case 1: {
                Activity activity = (MainActivity) target;
                int flag2 = MainActivity.nativeClassId;
                activity.finish();
                break;
            }
            case 2: {
                DiscoverFragment.handleClick((DiscoverFragment) target, view);
                break;
            }
            case 3: {
                FavoriteFragmentAdapter.handleClick((FavoriteFragmentAdapter) target, view);
                break;
            }
            case 4: {
                MainFavoriteFragment.handleClick((MainFavoriteFragment) target, view);
                break;
            }
            case 5: {
                PurchaseActivity.handleClick((PurchaseActivity) target);
                break;
            }
            case 6: {
                AppListHelper helper6 = (AppListHelper) target;
                int flag6 = AppListHelper.count;
                helper6.load(null, null);
                break;
            }
            case 7: {
                ListFeatureHelper helper7 = (ListFeatureHelper) target;
                int flag7 = ListFeatureHelper.count;
                helper7.load(null, null);
                break;
            }
            case 8: {
                AddWgtStepCommDialog.handleClick((AddWgtStepCommDialog) target, view);
                break;
            }
            case 9: {
                AddWgtStepVivoDialog.handleClick((Context) target, view);
                break;
            }
            case 10: {
                AssetsFragment dialog10 = (AssetsFragment) target;
                HashSet hashSet10 = AssetsFragment.selectedAssets;
                dialog10.dismiss();
                break;
            }
            case 11: {
                AbsCommLaunchFeature.handleClick((AbsCommLaunchFeature) target, view);
                break;
            }
            case 12: {
                AbsCommPictureFeature.handleClick((AbsCommPictureFeature) target, view);
                break;
            }
            case 13: {
                CommHeatMapChunkColorFeature feature13 = (CommHeatMapChunkColorFeature) target;
                String[] colorValues = new String[6];
                String colorKey = (String) view.getTag();
                AppLog.debug("colorKey:" + colorKey);
                ColorScheme scheme = ColorRegistry.colorMap.get(colorKey);
                String normalColor = scheme.colors.get(0x1).value;
                List<ColorItem> list = scheme.colors;
                String value3 = list.get(0x3).value;
                String value4 = list.get(0x4).value;
                String value5 = list.get(0x5).value;
                String value6 = list.get(0x6).value;
                String value7 = list.get(0x7).value;

                colorValues[0] = normalColor;
                colorValues[1] = value3;
                colorValues[2] = value4;
                colorValues[3] = value5;
                colorValues[4] = value6;
                colorValues[5] = value7;
                HashMap map13 = new HashMap<>();

                String joinedColors = String.join(",", colorValues);
                map13.put("heat_map_colors", joinedColors);
                feature13.notifyStyle(map13);
                break;
            }
            case 14: {
                CommLaunchAppFeature feature14 = (CommLaunchAppFeature) target;
                feature14.notifyStyle("launch_app_package_name", "");
                break;
            }
            case 15: {
                CommNetworkStatsStyleFeature feature15 = (CommNetworkStatsStyleFeature) target;
                String[] netChartColors = new String[6];
                String netColorKey = (String) view.getTag();
                AppLog.debug("colorKey:" + netColorKey);
                ColorScheme scheme15 = ColorRegistry.colorMap.get(netColorKey);
                String n1 = scheme15.colors.get(1).value;
                List<ColorItem> list = scheme15.colors;
                String n3 = list.get(0x3).value;
                String n4 = list.get(0x4).value;
                String n5 = list.get(0x5).value;
                String n6 = list.get(0x6).value;
                String n7 = list.get(0x7).value;

                netChartColors[0] = n1;
                netChartColors[1] = n3;
                netChartColors[2] = n4;
                netChartColors[3] = n5;
                netChartColors[4] = n6;
                netChartColors[5] = n7;
                HashMap map15 = new HashMap();
                map15.put("bg", "color://" + list.get(0x9).value);
                map15.put("font_color", Color.parseColor(list.get(0).value));

                String combinedColors = String.join(",", netChartColors);
                map15.put("heat_map_colors", combinedColors);
                feature15.notifyStyle(map15);
                break;
            }
            case 16: {
                CommPickBluetoothFeature feature16 = (CommPickBluetoothFeature) target;
                if (!CommPickBluetoothFeature.hasBluetoothPermission(feature16.getContext())) {
                    ToastUtils.show(R.string.no_bluetooth_access);
                    break;
                }
                BluetoothAdapter adapter16 = BluetoothAdapter.getDefaultAdapter();
                if ((adapter16 != null && adapter16.isEnabled()) ? true : false) {
                    feature16.openBluetooth();
                    break;
                }
                CommAlertDialog dialog16 = new CommAlertDialog(feature16.getContext(), false);
                dialog16.setCancelable(true);
                dialog16.setCanceledOnTouchOutside(true);
                dialog16.setMessage(R.string.disable_bluetooth_no_pick_tip);
                dialog16.setFirstBtn(R.string.cancel, new CloseListener(0xb));
                dialog16.setSecondlyBtn(R.string.go_to_open, new ClickDispatcher(4, feature16));
                dialog16.show();
                break;
            }
            case 17: {
                CommPickMultipleAppFeature feature17 = (CommPickMultipleAppFeature) target;
                List<String> apps17 = CommPickMultipleAppFeature.parseApps(feature17.getStyle());
                Intent intent17 = new Intent(feature17.getContext(), MultipleAppActivity.class);
                intent17.putStringArrayListExtra("apps", new ArrayList<>(apps17));
                feature17.getSuperFragment().startForResult(intent17, new ResultCallback(4, feature17));
                break;
            }
            case 18: {
                CommSystemPanelPreStyleFeature feature18 = (CommSystemPanelPreStyleFeature) target;
                ImageView imageView18 = (ImageView) view;
                int bgColor18 = imageView18.getBackgroundTintList().getDefaultColor();
                int fontColor18 = Color.parseColor(imageView18.getTag().toString());
                int templateColor18 = imageView18.getImageTintList().getDefaultColor();
                HashMap map18 = new HashMap<>();
                map18.put("bg", "color://" + bgColor18);
                map18.put("bg_alpha", 0xff);
                map18.put("font_color", fontColor18);
                map18.put("font_alpha", 0xff);
                map18.put("template_color_0", templateColor18);
                map18.put("template_color_alpha_0", 0xff);
                feature18.notifyStyle(map18);
                break;
            }
            case 19: {
                CommTemplateColor0Feature feature19 = (CommTemplateColor0Feature) target;
                feature19.setBgColor(0xffffff);
                break;
            }
            case 20: {
                CommTemplateFloat1Feature feature20 = (CommTemplateFloat1Feature) target;
                CommAlertDialog dialog20 = new CommAlertDialog(feature20.getContext(), true);
                dialog20.setCancelable(true);
                dialog20.setCanceledOnTouchOutside(true);
                dialog20.setTitle(R.string.edit_text);
                dialog20.showEditText(true);
                dialog20.getEditText().setHint(feature20.hint);
                Object formattedValue20 = CommTemplateFloat1Feature.formatValue(feature20.getStyle(), feature20.value);
                dialog20.getEditText().setText(formattedValue20.toString());
                dialog20.setFirstBtn(R.string.cancel, new CloseListener(0xc));
                dialog20.setSecondlyBtn(R.string.done, new DeleteListener(5, feature20, dialog20));
                dialog20.show();
                dialog20.getEditText().setInputType(0x2002);
                AttrUtils.showKeyboard(dialog20.getEditText());
                break;
            }
            case 21: {
                CommTemplatePureClickFeature.handleClick((CommTemplatePureClickFeature) target, view);
                break;
            }
            case 22: {
                CommTemplateString1Feature feature22 = (CommTemplateString1Feature) target;
                CommAlertDialog dialog22 = new CommAlertDialog(feature22.getContext(), true);
                dialog22.setCancelable(true);
                dialog22.setCanceledOnTouchOutside(true);
                dialog22.setTitle(R.string.edit_text);
                dialog22.showEditText(true);
                dialog22.getEditText().setHint(feature22.hint);
                dialog22.getEditText().setText(feature22.value);
                dialog22.setFirstBtn(R.string.cancel, new CloseListener(0xe));
                dialog22.setSecondlyBtn(R.string.done, new DeleteListener(7, feature22, dialog22));
                dialog22.show();
                AttrUtils.showKeyboard(dialog22.getEditText());
                break;
            }
            case 23: {
                CommTemplateString3Feature feature23 = (CommTemplateString3Feature) target;
                CommAlertDialog dialog23 = new CommAlertDialog(feature23.getContext(), true);
                dialog23.setCancelable(true);
                dialog23.setCanceledOnTouchOutside(true);
                dialog23.setTitle(R.string.edit_text);
                dialog23.showEditText(true);
                dialog23.getEditText().setHint(null);
                dialog23.getEditText().setText(null);
                dialog23.setFirstBtn(R.string.cancel, new CloseListener(0xf));
                dialog23.setSecondlyBtn(R.string.done, new DeleteListener(8, feature23, dialog23));
                dialog23.show();
                AttrUtils.showKeyboard(dialog23.getEditText());
                break;
            }
            case 24: {
                CommTimeZoneFeature.handleClick((CommTimeZoneFeature) target, view);
                break;
            }
            case 25: {
                CommVideoFeature feature25 = (CommVideoFeature) target;
                feature25.requestReadMediaVideoPermissions(new PermissionCallback(0xa, feature25));
                break;
            }
            case 26: {
                ControlSeekbar seekbar26 = (ControlSeekbar) target;
                if (seekbar26.callback != null) {
                    int progress26 = seekbar26.binding.indicatorSeekBar.getProgress();
                    int newProgress26 = progress26 - 1;
                    int minVal26 = seekbar26.minValue;
                    if (newProgress26 >= minVal26) {
                        seekbar26.binding.indicatorSeekBar.setProgress(newProgress26);
                        ScheduledTask<Integer> task26 = seekbar26.pendingTask;
                        if (task26 != null) {
                            BaseApplication.cancel(task26);
                        }
                        ScheduledTask<Integer> newTask26 = new ControlSeekbar$2(seekbar26, newProgress26);
                        seekbar26.pendingTask = newTask26;
                        BaseApplication.postDelayed(newTask26, 334L);
                    }
                }
                break;
            }
            case 27: {
                ChatNickUpdateFeature.handleClick((ChatNickUpdateFeature) target, view);
                break;
            }
            case 28: {
                CheckInSortFeature feature27 = (CheckInSortFeature) target;
                Intent intent27 = new Intent(feature27.getContext(), CheckSortActivity.class);
                feature27.getSuperFragment().startForResult(intent27, new CheckInSortFeature$1(feature27));
                break;
            }
            default: {
                IconColorFeature colorFeature = (IconColorFeature) target;
                IconColorFeature.handleClick(colorFeature, view);
                break;
            }
        }
    }
}
