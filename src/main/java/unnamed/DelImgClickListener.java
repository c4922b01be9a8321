/*
 * Dispatches a click by kind; the only handled kind, 9, opens an alert dialog whose text field is
 * prefilled with the current background colour as six hex digits, and on done parses the typed
 * text and applies it to the feature. Any other kind does nothing. Cancel closes the dialog; an
 * unparsable entry leaves it open and shows a toast.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

/**
 * Click listener of a feature view with its style; {@code kind} selects the body.
 * 9: the palette chip of {@link CommBgColorFeature}: any colour typed as {@code #RRGGBB} / {@code #AARRGGBB}.
 */
public final class DelImgClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; target is cast to the type that branch expects.
     */
    public final int kind;
    public final Object target;
    public final WidgetStyle style;

    public DelImgClickListener(int kind, Object target, WidgetStyle style) {
        this.kind = kind;
        this.target = target;
        this.style = style;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9: {
                final CommBgColorFeature feature = (CommBgColorFeature) target;
                // 0xFFFFFF is passed as readColor's fallback.
                int current = CommBgColorFeature.readColor(feature.getStyle(), 0xFFFFFF);
                CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true)
                        .setTitle(R.string.comm_feature_bg_color_palette)
                        .showEditText(true)
                        .setEditTextHint(feature.getContext().getString(R.string.comm_feature_custom_color_hint));
                // Only the low 24 bits are shown, so alpha drops: 0x80FF0000 shows as #FF0000.
                dialog.getEditText().setText(String.format(Locale.US, "#%06X", current & 0xFFFFFF));
                dialog.setFirstBtn(R.string.cancel, new CommAlertDialog.AlertButtonListener() {
                    @Override
                    public void onClick(CommAlertDialog d, View v) {
                        d.dismiss();
                    }
                });
                dialog.setSecondlyBtn(R.string.done, new CommAlertDialog.AlertButtonListener() {
                    @Override
                    public void onClick(CommAlertDialog d, View v) {
                        String text = d.getEditText().getText().toString().trim();
                        // A missing leading '#' is added, so FF0000 parses as #FF0000; an empty
                        // text stays empty and its parse failure is caught below.
                        if (!TextUtils.isEmpty(text) && text.charAt(0) != '#') {
                            text = "#" + text;
                        }
                        int color;
                        try {
                            color = Color.parseColor(text);
                        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                            ToastUtils.show(R.string.comm_feature_custom_color_invalid);
                            return;
                        }
                        d.dismiss();
                        feature.setBgColor(color);
                    }
                });
                dialog.show();
                // The keyboard is requested after show, so the field is already on screen.
                AttrUtils.showSoftInput(dialog.getEditText());
                return;
            }
        }
    }
}
