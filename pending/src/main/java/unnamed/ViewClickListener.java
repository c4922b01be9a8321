package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

public final class ViewClickListener implements View.OnClickListener {

    public final int clickType;
    public final Object target;

    public ViewClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        
        switch (clickType) {

            case 0:
                ((PopupWindow) target).dismiss();
                break;
            
            case 1:
                com.example.raccoon.dialogwidget.app.activity.main.MainActivity.initSdks((com.example.raccoon.dialogwidget.app.activity.main.MainActivity) target);
                break;

            case 2: {
                com.google.android.material.bottomsheet.u370 self = (com.google.android.material.bottomsheet.u370) target;
                com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment.onSheetViewClick(self, view);
                break;
            }
            
            case 3: {
                com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment self = (com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment) target;
                com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment.onViewClick(self, view);
                break;
            }
            
            case 4:
                com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity.onButtonClick((com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity) target);
                break;
            
            case 5: {
                com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity activity = (com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity) target;
                activity.finishAndRemoveTask();
                break;
            }
            
            case 6:
                com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog.onViewClick((android.content.Context) target, view);
                break;
            
            case 7:
                com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog.onViewClick((com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog) target, view);
                break;
            
            case 8: {
                ColorHolder holder = (ColorHolder) target;
                com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding binding = holder.binding;
                if (android.text.TextUtils.isEmpty(binding.tips.getText())) {
                    int color = binding.colorPicker.getColor();
                    int alpha = 255;
                    holder.callback.onColorPicked(alpha << 24 | color);
                    holder.dialog.dismiss();
                } else {
                    com.xxxlin.core.utils.ToastUtils.show(R.string.color_code_fail);
                }
                break;
            }
            
            case 9: {
                DismissibleDialog dialog = (DismissibleDialog) target;
                dialog.dismiss();
                break;
            }
            
            case 10: {
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                dialog.dismiss();
                break;
            }
            
            case 11:
                com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature.onViewClick((com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature) target, view);
                break;
            
            case 12:
                com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature.onViewClick((com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature) target, view);
                break;
            
            case 13:
                com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature.onViewClick((com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature) target, view);
                break;
            
            case 14: {
                com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature feature = (com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature) target;
                feature.requestPackageUsageStatsPermissions(new UsageStatsPermissionCallback());
                break;
            }
            
            case 15: {
                com.jalnezo.comm.widget.global.feature.CommBgPictureFeature feature = (com.jalnezo.comm.widget.global.feature.CommBgPictureFeature) target;
                int height = feature.getSuperFragment().rootView.getHeight();
                AssetsFragment assetsFragment = new AssetsFragment(feature.getContext(), height, feature.assets);
                assetsFragment.itemClickListener = new ItemClickListener(feature);

                assetsFragment.getBehavior().Ԕ(height);

                assetsFragment.show();
                break;
            }
            
            case 16: {
                com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature feature = (com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature) target;
                feature.requestBindNotificationListenerServicePermission(new NotificationListenerPermissionCallback());
                break;
            }
            
            case 17: {
                com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature feature = (com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature) target;
                feature.requestBluetoothConnectPermissions(new DispatchCallback(9, feature));
                break;
            }
            
            case 18: {
                com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature feature = (com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature) target;
                feature.requestReadMediaImagesPermissions(new DispatchRunnable(10, feature));
                break;
            }
            
            case 19: {
                com.jalnezo.comm.widget.global.feature.CommLaunchAppFeature feature = (com.jalnezo.comm.widget.global.feature.CommLaunchAppFeature) target;
                android.content.Intent intent = new android.content.Intent(feature.getContext(), com.jalnezo.comm.widget.global.activity.AppListActivity.class);
                feature.getSuperFragment().launchForResult(intent, new ResultDispatchCallback(2, feature));
                break;
            }
            
            case 20: {
                com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature feature = (com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature) target;
                java.util.HashMap<String, Object> hashMap = new java.util.HashMap<>();
                hashMap.put("bluetooth_address", "");
                hashMap.put("bluetooth_name", "");
                feature.notifyStyle(hashMap);
                break;
            }
            
            case 21: {
                com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature) target;
                boolean debug = true;
                com.jalnezo.comm.widget.global.dialog.CommAlertDialog commAlertDialog =
                        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(feature.getContext(), debug);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                CharSequence content = com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature.getValue(feature.getStyle(), feature.key);
                commAlertDialog.getEditText().setText(content.toString());
                commAlertDialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(14));// 取消按钮
                commAlertDialog.setSecondlyBtn(R.string.done, new SaveQuestionClickListener(8, feature, commAlertDialog));// 确定按钮

                commAlertDialog.show();

                int inputType = android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
                commAlertDialog.getEditText().setInputType(inputType);
                AttrUtils.showSoftInput(commAlertDialog.getEditText());
                break;
            }
            
            case 22: {
                com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature) target;
                feature.requestReadMediaImagesPermissions(new DispatchRunnable(11, feature));
                break;
            }
            
            case 23: {
                com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature) target;
                feature.requestReadMediaImagesPermissions(new DispatchRunnable(12, feature));
                break;
            }
            
            case 24: {
                com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature) target;
                // 创建对话框
                boolean debug = true;
                com.jalnezo.comm.widget.global.dialog.CommAlertDialog commAlertDialog =
                        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(feature.getContext(), debug);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                commAlertDialog.getEditText().setText("" + com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature.getValue(feature.getStyle(), feature.key));
                commAlertDialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(16));
                commAlertDialog.setSecondlyBtn(R.string.done, new SaveQuestionClickListener(10, feature, commAlertDialog));

                commAlertDialog.show();
                commAlertDialog.getEditText().setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                AttrUtils.showSoftInput(commAlertDialog.getEditText());
                break;
            }
            
            case 25: {
                com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature) target;
                com.jalnezo.comm.widget.global.dialog.CommAlertDialog commAlertDialog =
                        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                commAlertDialog.getEditText().setText(com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature.getValue(feature.getStyle(), feature.key));
                commAlertDialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(17));
                commAlertDialog.setSecondlyBtn(R.string.done, new SaveQuestionClickListener(11, feature, commAlertDialog));
                commAlertDialog.show();
                AttrUtils.showSoftInput(commAlertDialog.getEditText());
                break;
            }
            
            case 26: {
                com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature) target;
                com.jalnezo.comm.widget.global.dialog.CommAlertDialog commAlertDialog =
                        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                commAlertDialog.getEditText().setText(feature.key);
                commAlertDialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(18));
                commAlertDialog.setSecondlyBtn(R.string.done, new SaveQuestionClickListener(12, feature, commAlertDialog));
                commAlertDialog.show();
                AttrUtils.showSoftInput(commAlertDialog.getEditText());
                break;
            }
            
            case 27: {
                com.jalnezo.comm.widget.global.feature.CommTextContentFeature feature = (com.jalnezo.comm.widget.global.feature.CommTextContentFeature) target;
                com.jalnezo.comm.widget.global.dialog.CommAlertDialog commAlertDialog =
                        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(feature.getContext(), true)
                        .setTitleText(feature.title)
                        .setTitleColor(android.graphics.Color.BLACK)
                        .showEditText(true)
                        .setFirstBtnText(R.string.cancel)
                        .setFirstBtnOnClickEvent(new DismissDialogListener())
                        .setSecondlyBtnText(R.string.done)
                        .setSecondlyBtnOnClickEvent(new TextContentDoneListener(feature))
                        .show()
                        ;

                commAlertDialog.getEditText().setText(com.jalnezo.comm.widget.global.feature.CommTextContentFeature.getValue(feature.getStyle(), feature.key));
                AttrUtils.showSoftInput(commAlertDialog.getEditText());
                break;
            }
            
            case 28:
                com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature.onViewClick((com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature) target, view);
                break;
            
            default:
                com.jalnezo.comm.widget.global.view.ControlSeekbar seekbar = (com.jalnezo.comm.widget.global.view.ControlSeekbar) target;
                if (seekbar.listener != null) {
                    int progress = seekbar.binding.indicatorSeekBar.getProgress();
                    progress++;
                    if (progress <= seekbar.max) {
                        seekbar.binding.indicatorSeekBar.setProgress(progress);
                        if (seekbar.pendingTask != null) {
                            BaseApplication.removeCallbacks(seekbar.pendingTask);
                        }
                        seekbar.pendingTask = new com.jalnezo.comm.widget.global.view.ControlSeekbar$3(seekbar, progress);
                        BaseApplication.postDelayed(seekbar.pendingTask, 334);
                    }
                }
                break;
        }
    }
}
