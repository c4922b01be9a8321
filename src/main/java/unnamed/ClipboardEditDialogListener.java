/*
 * Drives the edit dialog for one clipboard item. onInit fills the field with the item's content,
 * and the negative button deletes the item. The neutral button copies the edited text and shows a
 * toast, and the positive button saves non-empty text. Delete and save both go through
 * ListClipboardWidget.StoreTool against the fragment's widget store and then call notifyWidget.
 * Dismissing the dialog finishes the activity and removes its task.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

public final class ClipboardEditDialogListener implements InputDialog.Callback {

  public final ClipboardEditFragment fragment;
  public final ClipboardItem item;

  public ClipboardEditDialogListener(ClipboardEditFragment fragment, ClipboardItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.fragment.getActivity().finishAndRemoveTask();
  }

  @Override
  public void onInit(EditText edit) {
    edit.setText(this.item.getContent());
  }

  @Override
  public void onNegativeBtn(androidx.appcompat.app.AlertDialog dialog, EditText edit) {
    ListStoreTool<ClipboardItem, String> storeTool = ListClipboardWidget.StoreTool;
    WidgetFragment host = this.fragment;
    // Deletion uses the item id, so the item is removed even if its text was edited in the field.
    storeTool.delete(host.getWidgetStore(), this.item.getId());
    host.notifyWidget();
    dialog.dismiss();
  }

  @Override
  public void onNeutralBtn(androidx.appcompat.app.AlertDialog dialog, EditText edit) {
    ClipboardEditFragment fragment = this.fragment;
    PinyinUtils.copyToClipboard(fragment.getContext(), edit.getText().toString());
    int dialogMode = ClipboardEditFragment.dialogMode;
    fragment.toast("已复制");
    dialog.dismiss();
  }

  @Override
  public void onPositiveBtn(androidx.appcompat.app.AlertDialog dialog, EditText edit) {
    boolean empty = TextUtils.isEmpty((CharSequence) edit.getText().toString());
    ClipboardEditFragment fragment = this.fragment;
    // Empty input keeps the dialog open and only shows a toast; nothing is saved.
    if (!empty) {
      String text = edit.getText().toString();
      ClipboardItem item = this.item;
      item.setContent(text);
      ListClipboardWidget.StoreTool.update(fragment.getWidgetStore(), item);
      fragment.notifyWidget();
      dialog.dismiss();
    } else {
      int dialogMode = ClipboardEditFragment.dialogMode;
      fragment.toast("请填写输入内容");
    }
  }
}
