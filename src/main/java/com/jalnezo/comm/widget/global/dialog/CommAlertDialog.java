/*
 * Wraps a plain Dialog whose content is an inflated view binding, and its setters edit the bound
 * views and return this so calls chain. Button clicks go through onButtonClick, which reads the
 * listener fields at click time, so listeners set after construction still take effect. Button
 * text decides visibility, and every text or orientation change re-runs layoutButtons so the
 * margins, sizes and row visibility match the visible buttons. The window is sized only in show(),
 * after the dialog is displayed.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.databinding.CommDialogAlertBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's alert dialog: an optional title, message, custom content view and edit text above one or two buttons
 * ("first" = left / cancel-like, "secondly" = right / confirm-like). A wrapper around an {@link Dialog} whose
 * setters return the wrapper, so calls chain; {@link #show()} returns it too.
 * <p>
 * A button click calls that button's {@link AlertButtonListener} with (this dialog, the button); a button without
 * a listener just dismisses the dialog. A button without text is hidden.
 */
public class CommAlertDialog {

    /** Look of a button. */
    public enum BtnStyle {
        /** Filled with the accent colour, white text. */
        SOLID,
        /** Outlined in the accent colour, accent text. */
        STROKE,
        /** No background, plain text. */
        TRANSPARENT,
        /** No background, red text (destructive action). */
        DELETE
    }

    /** Click of a dialog button. */
    public interface AlertButtonListener {
        /**
         * view is the clicked button, so one listener can serve both buttons.
         */
        void onClick(CommAlertDialog dialog, View view);
    }

    /**
     * These are ARGB colour ints; COLOR_TEXT is black with alpha 0xDE, so it is slightly
     * translucent.
     */
    private static final int COLOR_ACCENT = 0xFF2196F3;
    private static final int COLOR_TEXT = 0xDE000000;
    private static final int COLOR_DELETE = 0xFFF44336;

    private final Context context;
    private final Dialog dialog;
    private final CommDialogAlertBinding binding;

    /**
     * A null listener means the button falls back to a plain dismiss.
     */
    private AlertButtonListener firstListener;
    private AlertButtonListener secondlyListener;

    /**
     * @param cancelable whether back (and, once {@link #setCanceledOnTouchOutside} allows it, a touch outside)
     *                   cancels the dialog
     */
    public CommAlertDialog(Context context, boolean cancelable) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.binding = CommDialogAlertBinding.inflate(LayoutInflater.from(context));

        // Window features must be requested before content is set, because the platform rejects
        // requestWindowFeature once setContentView has run.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        // Touching outside does not cancel, even when the dialog is cancelable, until a caller
        // opts in through setCanceledOnTouchOutside.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded white background of the root view
            // show its corners instead of a square frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp(12) is a radius in pixels, for example 36 px at density 3.
        background.setCornerRadius(dp(12));
        binding.getRoot().setBackground(background);

        // The lambdas read the listener fields when clicked rather than capturing them now, so
        // later setFirstBtnOnClickEvent calls are honoured.
        binding.alertFirstBtn.setOnClickListener(v -> onButtonClick(firstListener, v));
        binding.alertSecondlyBtn.setOnClickListener(v -> onButtonClick(secondlyListener, v));
        // The first button starts outlined and the second starts filled; both stay hidden until
        // they are given text.
        applyBtnStyle(binding.alertFirstBtn, BtnStyle.STROKE);
        applyBtnStyle(binding.alertSecondlyBtn, BtnStyle.SOLID);
    }

    // ---- title ----

    public CommAlertDialog setTitle(int titleId) {
        return setTitle(context.getString(titleId));
    }

    public CommAlertDialog setTitle(CharSequence title) {
        binding.alertTitleTv.setText(title);
        // A null or empty title hides the title view so that it takes no space.
        binding.alertTitleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommAlertDialog setTitleText(int titleId) {
        return setTitle(titleId);
    }

    public CommAlertDialog setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public CommAlertDialog setTitleColor(int color) {
        binding.alertTitleTv.setTextColor(color);
        return this;
    }

    // ---- message ----

    public CommAlertDialog setMessage(int messageId) {
        return setMessage(context.getString(messageId));
    }

    public CommAlertDialog setMessage(CharSequence message) {
        binding.alertMsgTv.setText(message);
        binding.alertMsgTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommAlertDialog setMsgText(int messageId) {
        return setMessage(messageId);
    }

    public CommAlertDialog setMsgText(CharSequence message) {
        return setMessage(message);
    }

    // ---- custom content ----

    /** Puts {@code view} (replacing any earlier one) between the message and the edit text; null removes it. */
    public CommAlertDialog setContentView(View view) {
        // Clears any earlier content first, so only one custom view is ever shown.
        binding.alertContentLayout.removeAllViews();
        if (view != null) {
            // A view can have only one parent and addView fails on a view that already has one, so
            // it is detached from its old parent first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            binding.alertContentLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        binding.alertContentLayout.setVisibility(view != null ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommAlertDialog setView(View view) {
        return setContentView(view);
    }

    // ---- edit text ----

    public EditText getEditText() {
        // Returns the bound view itself, which stays hidden until showEditText(true) is called.
        return binding.alertEditText;
    }

    public CommAlertDialog showEditText(boolean show) {
        binding.alertEditText.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommAlertDialog setEditTextHint(String hint) {
        binding.alertEditText.setHint(hint);
        return this;
    }

    // ---- buttons ----

    public CommAlertDialog setFirstBtn(int textId, AlertButtonListener listener) {
        // The text is set first; an empty string hides the button even though a listener is still
        // attached.
        return setFirstBtnText(textId).setFirstBtnOnClickEvent(listener);
    }

    /** For Kotlin callers passing a one-argument lambda ({@code { it.dismiss() }}). */
    public CommAlertDialog setFirstBtn(int textId, Function1<? super CommAlertDialog, Unit> action) {
        // Adapts the one-argument function to AlertButtonListener by dropping the view, and the
        // lambda's Unit result is ignored.
        return setFirstBtn(textId, (dialog, view) -> action.invoke(dialog));
    }

    public CommAlertDialog setSecondlyBtn(int textId, AlertButtonListener listener) {
        return setSecondlyBtnText(textId).setSecondlyBtnOnClickEvent(listener);
    }

    /** For Kotlin callers passing a one-argument lambda ({@code { it.dismiss() }}). */
    public CommAlertDialog setSecondlyBtn(int textId, Function1<? super CommAlertDialog, Unit> action) {
        return setSecondlyBtn(textId, (dialog, view) -> action.invoke(dialog));
    }

    public CommAlertDialog setFirstBtnText(int textId) {
        setBtnText(binding.alertFirstBtn, context.getString(textId));
        return this;
    }

    public CommAlertDialog setSecondlyBtnText(int textId) {
        return setSecondlyBtnText(context.getString(textId));
    }

    public CommAlertDialog setSecondlyBtnText(CharSequence text) {
        setBtnText(binding.alertSecondlyBtn, text);
        return this;
    }

    public CommAlertDialog setFirstBtnOnClickEvent(AlertButtonListener listener) {
        // Passing null restores the default dismiss-on-click behaviour.
        firstListener = listener;
        return this;
    }

    public CommAlertDialog setSecondlyBtnOnClickEvent(AlertButtonListener listener) {
        secondlyListener = listener;
        return this;
    }

    public CommAlertDialog setFirstBtnStyle(BtnStyle style) {
        applyBtnStyle(binding.alertFirstBtn, style);
        return this;
    }

    public CommAlertDialog setSecondlyBtnStyle(BtnStyle style) {
        applyBtnStyle(binding.alertSecondlyBtn, style);
        return this;
    }

    /** {@link LinearLayout#HORIZONTAL} (side by side, the default) or {@link LinearLayout#VERTICAL} (stacked). */
    public CommAlertDialog setBtnLayoutOrientation(int orientation) {
        // The button layout params depend on orientation, so they are rebuilt after every
        // orientation change.
        binding.alertBtnLayout.setOrientation(orientation);
        layoutButtons();
        return this;
    }

    // ---- dialog ----

    public CommAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public CommAlertDialog show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The width is 85% of the screen, capped at 400 dp. For example, 1080 px at density 3
            // gives min(918, 1200) = 918, and 2560 px at density 2 gives min(2176, 800) = 800.
            int width = Math.min((int) (metrics.widthPixels * 0.85f), dp(400));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    // ---- internals ----

    private void onButtonClick(AlertButtonListener listener, View view) {
        // A set listener replaces the default dismiss, so a listener that does not call dismiss
        // leaves the dialog open.
        if (listener != null) {
            listener.onClick(this, view);
        } else {
            dismiss();
        }
    }

    private void setBtnText(TextView button, CharSequence text) {
        button.setText(text);
        // An empty text hides the button, and the row is then laid out again so the margins and
        // row visibility follow.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        layoutButtons();
    }

    /** Sizes the visible buttons for the row's orientation; hides the row when no button shows. */
    private void layoutButtons() {
        boolean vertical = binding.alertBtnLayout.getOrientation() == LinearLayout.VERTICAL;
        boolean firstShown = binding.alertFirstBtn.getVisibility() == View.VISIBLE;
        boolean secondlyShown = binding.alertSecondlyBtn.getVisibility() == View.VISIBLE;
        // The first button never gets a leading gap, and the second gets one only when the first
        // is visible, so a lone second button sits flush.
        binding.alertFirstBtn.setLayoutParams(buttonParams(vertical, false));
        binding.alertSecondlyBtn.setLayoutParams(buttonParams(vertical, firstShown));
        // The whole row is hidden when neither button has text.
        binding.alertBtnLayout.setVisibility(firstShown || secondlyShown ? View.VISIBLE : View.GONE);
    }

    private LinearLayout.LayoutParams buttonParams(boolean vertical, boolean afterAnother) {
        LinearLayout.LayoutParams params;
        if (vertical) {
            // Vertical buttons are full width, 44 dp tall, and separated by an 8 dp top margin.
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
            params.topMargin = afterAnother ? dp(8) : 0;
        } else {
            // Horizontal buttons have width 0 and weight 1, so two visible buttons split the row
            // equally around a 12 dp gap, and one visible button fills it.
            params = new LinearLayout.LayoutParams(0, dp(40), 1f);
            params.leftMargin = afterAnother ? dp(12) : 0;
        }
        return params;
    }

    private void applyBtnStyle(TextView button, BtnStyle style) {
        // Each case sets its own background and text colour, so a later style fully replaces an
        // earlier one.
        switch (style) {
            case SOLID: {
                GradientDrawable background = new GradientDrawable();
                background.setColor(COLOR_ACCENT);
                // A 20 dp radius on a 40 dp tall horizontal button is half its height, which gives
                // fully round ends.
                background.setCornerRadius(dp(20));
                button.setBackground(background);
                button.setTextColor(Color.WHITE);
                break;
            }
            case STROKE: {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.TRANSPARENT);
                background.setStroke(dp(1), COLOR_ACCENT);
                background.setCornerRadius(dp(20));
                button.setBackground(background);
                button.setTextColor(COLOR_ACCENT);
                break;
            }
            case TRANSPARENT:
                button.setBackground(null);
                button.setTextColor(COLOR_TEXT);
                break;
            case DELETE:
                button.setBackground(null);
                button.setTextColor(COLOR_DELETE);
                break;
        }
    }

    private int dp(float value) {
        // Converts dp to pixels by screen density and rounds, for example 12 dp at density 2.75
        // becomes 33 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
