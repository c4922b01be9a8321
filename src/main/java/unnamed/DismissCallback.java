package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;

/** A dialog was closed; {@code kind} 1: the delete-account dialog, whose tap count starts again. */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Kinds other than 1 do nothing.
        switch (kind) {
            // For kind 1, target must be a BaseAccountActivity, or the cast throws
            // ClassCastException.
            case 1:
                ((BaseAccountActivity) target).delAccountCount = 5; // as BaseAccountActivity starts it
                return;
            default:
                return;
        }
    }
}
