/*
 * Routes callbacks from many listener interfaces to one target object, with an int kind choosing
 * which handler runs and what type target is cast to. Methods that switch on kind forward to a
 * static helper or an instance method of the target's class. The other methods ignore kind and
 * cast target to one fixed type. Both fields are set once in the constructor, so whoever creates
 * an instance must pair each kind with a target of the type that branch expects.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.picture.PictureStyle3Widget;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

import java.io.File;

public final class ClickDispatcher implements PurchaseDialog.PurchaseListener,
        ColorHolder.ColorListener, ActionHandler, DataCallback,
        ColorPickerDialog.ItemListener,
        ViewCallback, RemoteViewsProvider, CommAlertDialog.AlertButtonListener {
    /**
     * Case label that selects the branch in the switching methods; the same value means different
     * things per method, e.g. 0 means a style reset in onClick but reaches the default
     * template-color branch in onColorPicked.
     */
    public final int kind;
    /**
     * Receiver of the routed call; its runtime type must match the cast in the branch that kind
     * reaches, or a ClassCastException is thrown.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Kinds other than 0, 1, 5 and 9 match no case here, so the click does nothing and the
        // dialog stays open.
        switch (this.kind) {
            case 0:
                // Kind 0 dismisses the dialog even when there is no style editor, since the null
                // check guards only the reset.
                WidgetDesignActivity widgetDesignActivity = (WidgetDesignActivity) this.target;
                StyleEditor styleEditor = widgetDesignActivity.getStyleEditor();
                if (styleEditor != null) {
                    styleEditor.resetStyle();
                }
                commAlertDialog.dismiss();
                return;
            case 1:
                // Kinds 1, 5 and 9 cast the clicked view to TextView, so their dialogs must
                // deliver a TextView button.
                MainFavoriteFragment.onConfirmClick((MainFavoriteFragment) this.target, commAlertDialog, (TextView) view);
                return;
            case 5:
                HotWordManageFragment.onShowAllConfirmed((HotWordManageFragment) this.target, commAlertDialog, (TextView) view);
                return;
            case 9:
                NewImageFeature.onConfirmClick((NewImageFeature) this.target, commAlertDialog, (TextView) view);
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
                ((CommBgColorFeature) this.target).setBgColor(color);
                return;
            case 18:
                ((CommFontColorFeature) this.target).setFontColor(color);
                return;
            case 20:
                ((CommTemplateColor0Feature) this.target).setTemplateColor(color);
                return;
            // Catches every kind not listed above, including kinds meant for other interfaces, and
            // casts target to CommTemplateColor1Feature.
            default:
                ((CommTemplateColor1Feature) this.target).setTemplateColor(color);
                return;
        }
    }

    @Override
    public void onPurchaseDialogConfirm(PurchaseDialog purchaseDialog) {
        // Ignores kind: target is always treated as a MainActivity.
        MainActivity mainActivity = (MainActivity) this.target;
        // Records a positive purchase boot result before the purchase screen is started.
        mainActivity.reportTool.bootPurchaseResult(true);
        mainActivity.startActivity(FileAlphaUtils.createPurchaseIntent(mainActivity));
        // Dismisses through the dialog's wrapped dialog field after the activity start has been
        // requested.
        purchaseDialog.dialog.dismiss();
    }

    @Override
    public void showBgPicturePreview(Object item, View view, int position) {
        // Ignores kind; target must be a CommBgPictureFeature and item a File, or the casts throw.
        CommBgPictureFeature commBgPictureFeature = (CommBgPictureFeature) this.target;
        File file = (File) item;
        CommViewFeatureBgPictureDialogPreviewBinding binding = CommViewFeatureBgPictureDialogPreviewBinding
                .inflate(LayoutInflater.from(commBgPictureFeature.getContext()));
        // Glide loads the file asynchronously into the preview image and shows ic_tab_background
        // until the image is ready.
        com.bumptech.glide.Glide
                .with(commBgPictureFeature.getContext()).load(file)
                .placeholder(R.drawable.ic_tab_background)
                .into(binding.img);
        // The dialog closes on back or outside touch; Delete goes to SaveQuestionClickListener
        // kind 6 with the feature and file, and Close goes to UiCallbackRouter kind 12.
        new CommAlertDialog(commBgPictureFeature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true).setView(binding.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE).setFirstBtn(R.string.delete, new SaveQuestionClickListener(6, commBgPictureFeature, file))
                .setSecondlyBtn(R.string.close, new UiCallbackRouter(12)).show();
    }

    @Override
    public RemoteViews buildRemoteViews(int index, Object item) {
        // Ignores kind; target must be WidgetResources and item the String that buildHoleLayout
        // renders for position index.
        return PictureStyle3Widget.buildHoleLayout((WidgetResources) this.target, index, (String) item);
    }

    @Override
    public void onItemAction(Object item, View view, int position) {
        // Every kind takes the default branch.
        switch (this.kind) {
            default:
                QuadrantEditActivity quadrantEditActivity = (QuadrantEditActivity) this.target;
                // Saves the current edits, then opens QuadrantTitleEditActivity for the quadrant
                // at position, passing the serial id and that quadrant's type; the result comes
                // back under REQUEST_CODE.
                quadrantEditActivity.save();
                quadrantEditActivity.startActivityForResult(new Intent(quadrantEditActivity, QuadrantTitleEditActivity.class).putExtra("serial_id", quadrantEditActivity.serialId).putExtra("quadrant", quadrantEditActivity.quadrants.get(position).type), QuadrantEditActivity.REQUEST_CODE);
                return;
        }
    }

    @Override
    public void onAccountInfo(Object obj) {
        // Only kind 2 is handled: obj is cast to GoodsListRespBody.DataDTO and passed to
        // PurchaseActivity. Other kinds are ignored.
        switch (this.kind) {
            case 2:
                PurchaseActivity.onGoodsSelected((PurchaseActivity) this.target, (GoodsListRespBody.DataDTO) obj);
                return;
        }
    }
}
