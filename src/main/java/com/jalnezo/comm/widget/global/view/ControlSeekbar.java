package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar between a "−" and a "+" stepper, with the current value shown at its end.
 * The value runs from {@link #setMin min} to {@link #setMax max} (0..100 unless set).
 * The listener hears only the user's edits: a released slider ({@link ProgressListener#onStopTrackingTouch}),
 * or a step of the "−" ({@link ProgressListener#onDown}) or "+" ({@link ProgressListener#onUp}) button,
 * reported once the steps pause for {@value #STEP_DELAY_MS} ms. {@link #setProgress} tells no one.
 */
public class ControlSeekbar extends LinearLayout {

    /** The user's edits of the value. */
    public interface ProgressListener {
        /** The "−" button lowered the value to {@code progress}. */
        void onDown(int progress);

        /** The "+" button raised the value to {@code progress}. */
        void onUp(int progress);

        /** The slider was let go at {@code progress}. */
        void onStopTrackingTouch(int progress);
    }

    private static final long STEP_DELAY_MS = 334;

    private final SeekBar seekBar;
    private final TextView valueTv;
    private ProgressListener listener;
    private int min = 0;
    private int max = 100;
    private int progress = 0;
    private Runnable pendingTask;

    public ControlSeekbar(Context context) {
        this(context, null);
    }

    public ControlSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView downTv = newButton(context, "\u2212");
        seekBar = new SeekBar(context);
        TextView upTv = newButton(context, "+");
        valueTv = new TextView(context);
        valueTv.setMinWidth(dp(36));
        valueTv.setGravity(Gravity.CENTER);
        valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        addView(downTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(upTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar.setMax(max - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser) {
                    progress = min + value;
                    showValue();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                progress = min + bar.getProgress();
                showValue();
                if (listener != null) {
                    listener.onStopTrackingTouch(progress);
                }
            }
        });
        downTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });
        upTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
        showValue();
    }

    public void setOnListener(ProgressListener listener) {
        this.listener = listener;
    }

    /** Shows {@code progress} (kept within min..max) without telling the listener. */
    public void setProgress(int progress) {
        cancelPendingTask();
        this.progress = clamp(progress);
        seekBar.setProgress(this.progress - min);
        showValue();
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
        if (this.min > max) {
            this.min = max;
        }
        applyRange();
    }

    public int getMax() {
        return max;
    }

    public void setMin(int min) {
        this.min = min;
        if (this.max < min) {
            this.max = min;
        }
        applyRange();
    }

    public int getMin() {
        return min;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelPendingTask();
        super.onDetachedFromWindow();
    }

    private void applyRange() {
        seekBar.setMax(max - min);
        progress = clamp(progress);
        seekBar.setProgress(progress - min);
        showValue();
    }

    /** One step of the "−" (-1) or "+" (+1) button; the listener hears of it after a pause. */
    private void step(final int delta) {
        if (listener == null) {
            return;
        }
        int next = progress + delta;
        if (next < min || next > max) {
            return;
        }
        progress = next;
        seekBar.setProgress(progress - min);
        showValue();
        cancelPendingTask();
        pendingTask = new Runnable() {
            @Override
            public void run() {
                pendingTask = null;
                if (listener == null) {
                    return;
                }
                if (delta < 0) {
                    listener.onDown(progress);
                } else {
                    listener.onUp(progress);
                }
            }
        };
        postDelayed(pendingTask, STEP_DELAY_MS);
    }

    private void cancelPendingTask() {
        if (pendingTask != null) {
            removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    private void showValue() {
        valueTv.setText(String.valueOf(progress));
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(32));
        button.setPadding(dp(8), dp(4), dp(8), dp(4));
        button.setClickable(true);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
