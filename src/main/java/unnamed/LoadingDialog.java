/*
 * Builds a non-cancelable progress dialog entirely in code: a centered vertical layout on a white
 * rounded background, holding a spinner and an optional message line. The window's own background
 * is made transparent so only the rounded card shows, and the message view is hidden whenever its
 * text is empty.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small "please wait" dialog: a spinner and a message. Back does not close it. */
public class LoadingDialog extends Dialog {

    private final TextView messageTv;

    /** @param message shown under the spinner; null: none until {@link #setMessage} */
    public LoadingDialog(Context context, CharSequence message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor an outside tap closes it, so the owner must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Sizes are given in dp and scaled by density; at density 2.0 the padding is 40 px and the
        // corner radius 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        messageTv = new TextView(context);
        // Black with alpha 0xDE, about 87% opaque.
        messageTv.setTextColor(0xDE000000);
        messageTv.setTextSize(14);
        // Top padding of half the outer padding separates the text from the spinner.
        messageTv.setPadding(0, padding / 2, 0, 0);
        layout.addView(messageTv);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        messageTv.setText(message);
        // Null and empty both hide the view, so no blank gap is left under the spinner.
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public CharSequence getMessage() {
        return messageTv.getText();
    }
}
