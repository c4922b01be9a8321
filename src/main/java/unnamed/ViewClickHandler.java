/*
 * Single click listener that picks one of many actions by the integer kind and casts target to the
 * type that kind expects. Kinds 0 and 10 dismiss a dialog, and 1 finishes the activity. Kinds 2-5,
 * 8, 9, 11 and 12 forward to a static handler on the target's class. Kind 19 sets a fixed template
 * color, 20 opens a numeric edit dialog, 25 requests video read permission, and 26 steps a seekbar
 * down with a delayed task. A mismatched target throws ClassCastException at click time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.global.view.ControlSeekbar.DownTask;
import com.xxxlin.core.BaseApplication;


public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Any value without a case, such as 6 or 7, makes a click do nothing.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen kind casts to, except that kind 9 accepts any
     * Context.
     */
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
                dialog.dismiss();
                break;
            }
            case 1: {
                // The cast requires a MainActivity even though only Activity.finish is called, so
                // any other activity type throws.
                Activity activity = (MainActivity) target;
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
                // Unlike the neighbouring handlers, this one does not receive the clicked view.
                PurchaseActivity.handleClick((PurchaseActivity) target);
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
            case 19: {
                CommTemplateColor0Feature feature19 = (CommTemplateColor0Feature) target;
                // Always applies the same fixed value, whatever the current color.
                feature19.setTemplateColor(0xffffff);
                break;
            }
            case 20: {
                CommTemplateFloat1Feature feature20 = (CommTemplateFloat1Feature) target;
                // Builds a cancelable dialog prefilled with the current value, formatted according
                // to the feature's style.
                CommAlertDialog dialog20 = new CommAlertDialog(feature20.getContext(), true);
                dialog20.setCancelable(true);
                dialog20.setCanceledOnTouchOutside(true);
                dialog20.setTitle(R.string.edit_text);
                dialog20.showEditText(true);
                dialog20.getEditText().setHint(feature20.hint);
                Object formattedValue20 = CommTemplateFloat1Feature.formatValue(feature20.getStyle(), feature20.value);
                dialog20.getEditText().setText(formattedValue20.toString());
                // 0xc is 12, the CloseListener kind for Cancel; Done goes to DeleteListener kind 5
                // with the feature and the dialog.
                dialog20.setFirstBtn(R.string.cancel, new CloseListener(0xc));
                dialog20.setSecondlyBtn(R.string.done, new DeleteListener(5, feature20, dialog20));
                dialog20.show();
                // Set after show(). The input accepts digits with a decimal point, such as 12.5,
                // but has no sign flag, so a minus cannot be typed.
                dialog20.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                AttrUtils.showKeyboard(dialog20.getEditText());
                break;
            }
            case 25: {
                CommVideoFeature feature25 = (CommVideoFeature) target;
                // 0xa is 10, the PermissionCallback kind, which receives the feature so it can act
                // once permission is resolved.
                feature25.requestReadMediaVideoPermissions(new PermissionCallback(0xa, feature25));
                break;
            }
            case 26: {
                ControlSeekbar seekbar26 = (ControlSeekbar) target;
                // With no callback registered, the click is ignored and the progress stays
                // unchanged.
                if (seekbar26.callback != null) {
                    int progress26 = seekbar26.binding.indicatorSeekBar.getProgress();
                    int newProgress26 = progress26 - 1;
                    int minVal26 = seekbar26.minValue;
                    // Stops at minValue: with a minimum of 0, progress 5 becomes 4 while progress
                    // 0 stays at 0.
                    if (newProgress26 >= minVal26) {
                        seekbar26.binding.indicatorSeekBar.setProgress(newProgress26);
                        ScheduledTask<Integer> task26 = seekbar26.pendingTask;
                        // The previous task is handed to BaseApplication.cancel and then replaced,
                        // so pendingTask always refers to the latest click's DownTask. That task
                        // is posted 334 ms later with the new progress.
                        if (task26 != null) {
                            BaseApplication.cancel(task26);
                        }
                        ScheduledTask<Integer> newTask26 = new DownTask(seekbar26, newProgress26);
                        seekbar26.pendingTask = newTask26;
                        BaseApplication.postDelayed(newTask26, 334L);
                    }
                }
                break;
            }
        }
    }
}
