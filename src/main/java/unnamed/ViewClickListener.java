/*
 * Routes a view click to one of many screen actions, picked by clickType, with target holding the
 * object that action works on. Each case casts target to the type it expects, so the two
 * constructor arguments must match or the click throws ClassCastException. Cases 21, 24, 25 and 27
 * open an edit dialog prefilled with a feature's stored value. Any clickType without its own case
 * falls to the default, which steps a ControlSeekbar up by one.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; values without a case reach the seekbar default.
     */
    public final int clickType;
    /**
     * Object that the chosen case casts and acts on; its required type depends on clickType.
     */
    public final Object target;

    public ViewClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        
        switch (clickType) {

            case 1:
                // Case 1 expects a MainActivity and runs its SDK setup.
                com.example.raccoon.dialogwidget.app.activity.main.MainActivity.initSdks((com.example.raccoon.dialogwidget.app.activity.main.MainActivity) target);
                break;

            case 2: {
                com.google.android.material.bottomsheet.BottomSheetDialog self = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                // Case 2 passes the bottom sheet dialog and the clicked view to DiscoverFragment's
                // static handler.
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
            
            case 6:
                // Case 6 needs only a Context, not a dialog instance.
                com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog.onViewClick((android.content.Context) target, view);
                break;
            
            case 7:
                com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog.onViewClick((com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog) target, view);
                break;
            
            case 10: {
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                // Case 10 only dismisses the colour picker.
                dialog.dismiss();
                break;
            }
            
            case 11:
                com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature.onViewClick((com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature) target, view);
                break;
            
            case 12:
                com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature.onViewClick((com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature) target, view);
                break;
            
            case 14: {
                com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature feature = (com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature) target;
                // A new callback is created on every click.
                feature.requestPackageUsageStatsPermissions(new UsageStatsPermissionCallback());
                break;
            }
            
            case 15: {
                com.jalnezo.comm.widget.global.feature.CommBgPictureFeature feature = (com.jalnezo.comm.widget.global.feature.CommBgPictureFeature) target;
                // The root view's current height sets both the sheet's size and its peek height; a
                // root that has not been laid out yet gives 0.
                int height = feature.getSuperFragment().rootView.getHeight();
                AssetsFragment assetsFragment = new AssetsFragment(feature.getContext(), height, feature.assets);
                // The item listener is attached before show, so item picks reach the feature.
                assetsFragment.itemClickListener = new ItemClickListener(feature);

                assetsFragment.getBehavior().setPeekHeight(height);

                assetsFragment.show();
                break;
            }
            
            case 21: {
                com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature) target;
                // Decimal edit dialog: cancel goes through UiCallbackRouter type 14, and done goes
                // through SaveQuestionClickListener type 8, which gets both the feature and this
                // dialog.
                com.jalnezo.comm.widget.global.dialog.CommAlertDialog commAlertDialog =
                        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                CharSequence content = com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature.getValue(feature.getStyle(), feature.key);
                // getValue must return non-null here, since toString is called on its result.
                commAlertDialog.getEditText().setText(content.toString());
                commAlertDialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(14));// 取消按钮
                commAlertDialog.setSecondlyBtn(R.string.done, new SaveQuestionClickListener(8, feature, commAlertDialog));// 确定按钮

                commAlertDialog.show();

                // Set after show: digits with one decimal point and no sign.
                int inputType = android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
                commAlertDialog.getEditText().setInputType(inputType);
                AttrUtils.showSoftInput(commAlertDialog.getEditText());
                break;
            }
            
            case 24: {
                com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature feature = (com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature) target;
                // 创建对话框
                com.jalnezo.comm.widget.global.dialog.CommAlertDialog commAlertDialog =
                        new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(feature.getContext(), true);
                commAlertDialog.setCancelable(true);
                commAlertDialog.setCanceledOnTouchOutside(true);
                commAlertDialog.setTitle(R.string.edit_text);
                commAlertDialog.showEditText(true);
                commAlertDialog.getEditText().setHint(feature.hint);
                // Concatenating with an empty string turns the stored value into text.
                commAlertDialog.getEditText().setText("" + com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature.getValue(feature.getStyle(), feature.key));
                // Cancel uses UiCallbackRouter type 16, and done uses SaveQuestionClickListener
                // type 10.
                commAlertDialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(16));
                commAlertDialog.setSecondlyBtn(R.string.done, new SaveQuestionClickListener(10, feature, commAlertDialog));

                commAlertDialog.show();
                // Whole numbers only: without the decimal or signed flags, neither a point nor a
                // minus sign can be typed.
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
                // Plain text case: no input type is set, so the edit text keeps its default.
                commAlertDialog.getEditText().setText(com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature.getValue(feature.getStyle(), feature.key));
                commAlertDialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(17));
                // Cancel uses UiCallbackRouter type 17, and done uses SaveQuestionClickListener
                // type 11.
                commAlertDialog.setSecondlyBtn(R.string.done, new SaveQuestionClickListener(11, feature, commAlertDialog));
                commAlertDialog.show();
                AttrUtils.showSoftInput(commAlertDialog.getEditText());
                break;
            }
            
            case 27: {
                com.jalnezo.comm.widget.global.feature.CommTextContentFeature feature = (com.jalnezo.comm.widget.global.feature.CommTextContentFeature) target;
                // Built by chaining. show() returns the dialog, so its text is filled in after it
                // is displayed. Cancel uses a DismissDialogListener, and done uses a
                // TextContentDoneListener bound to the feature.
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
            
            default:
                // Steps the seekbar up one notch, and does nothing without a listener or at the
                // maximum. Example: progress 9 with max 10 becomes 10; at 10, the next value 11
                // exceeds max, so nothing changes.
                com.jalnezo.comm.widget.global.view.ControlSeekbar seekbar = (com.jalnezo.comm.widget.global.view.ControlSeekbar) target;
                if (seekbar.listener != null) {
                    int progress = seekbar.binding.indicatorSeekBar.getProgress();
                    progress++;
                    if (progress <= seekbar.max) {
                        seekbar.binding.indicatorSeekBar.setProgress(progress);
                        // Any pending update is removed before a new UpTask carrying the latest
                        // progress is posted with a 334 delay, so rapid taps leave only one queued
                        // task.
                        if (seekbar.pendingTask != null) {
                            BaseApplication.removeCallbacks(seekbar.pendingTask);
                        }
                        seekbar.pendingTask = new com.jalnezo.comm.widget.global.view.ControlSeekbar.UpTask(seekbar, progress);
                        BaseApplication.postDelayed(seekbar.pendingTask, 334);
                    }
                }
                break;
        }
    }
}
