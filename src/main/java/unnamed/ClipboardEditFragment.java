package unnamed;

import com.xxxlin.core.utils.ToastUtils;

/** The clipboard widget's edit page for one text (ClipboardEditDialogListener answers its dialog). */
public class ClipboardEditFragment extends WidgetFragment {

    public static int dialogMode;

    public void toast(String text) {
        ToastUtils.show(text);
    }
}
