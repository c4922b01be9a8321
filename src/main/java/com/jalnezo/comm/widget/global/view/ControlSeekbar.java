package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xxxlin.core.BaseApplication;

import unnamed.ScheduledTask;

/**
 * A seek bar between a "−" and a "+" stepper, with the current value shown at its end.
 * The value runs from {@link #setMin min} to {@link #setMax max} (0..100 unless set); the seek bar's own progress is
 * the value itself.
 * The listener hears only the user's edits: a released slider ({@link ProgressListener#onStopTrackingTouch}),
 * or a step of the "−" ({@link ProgressListener#onDown}) or "+" ({@link ProgressListener#onUp}) button,
 * reported once the steps pause for {@value #STEP_DELAY_MS} ms ({@link DownTask} / {@link UpTask}, the bodies
 * ViewClickHandler 26 and ViewClickListener's default case run too). {@link #setProgress} tells no one.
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

    /** The views of the control. */
    public static final class Binding {
        public final TextView downTv;
        public final SeekBar indicatorSeekBar;
        public final TextView upTv;
        public final TextView valueTv;

        Binding(TextView downTv, SeekBar indicatorSeekBar, TextView upTv, TextView valueTv) {
            this.downTv = downTv;
            this.indicatorSeekBar = indicatorSeekBar;
            this.upTv = upTv;
            this.valueTv = valueTv;
        }
    }

    /** Tells the listener that the "−" steps stopped at {@link #value}. */
    public static final class DownTask extends ScheduledTask<Integer> {
        private final ControlSeekbar seekbar;

        public DownTask(ControlSeekbar seekbar, int progress) {
            super(progress);
            this.seekbar = seekbar;
        }

        @Override
        public void run() {
            if (seekbar.pendingTask == this) {
                seekbar.pendingTask = null;
            }
            if (seekbar.listener != null) {
                seekbar.listener.onDown(value);
            }
        }
    }

    /** Tells the listener that the "+" steps stopped at {@link #value}. */
    public static final class UpTask extends ScheduledTask<Integer> {
        private final ControlSeekbar seekbar;

        public UpTask(ControlSeekbar seekbar, int progress) {
            super(progress);
            this.seekbar = seekbar;
        }

        @Override
        public void run() {
            if (seekbar.pendingTask == this) {
                seekbar.pendingTask = null;
            }
            if (seekbar.listener != null) {
                seekbar.listener.onUp(value);
            }
        }
    }

    private static final long STEP_DELAY_MS = 334;

    public final Binding binding;
    /** The listener; {@link #callback} is the same object under the name the "−" button's code uses. */
    public ProgressListener listener;
    public ProgressListener callback;
    public int minValue = 0;
    public int max = 100;
    /** The report of the last "−"/"+" step, waiting for the steps to pause. */
    public ScheduledTask<Integer> pendingTask;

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
        SeekBar seekBar = new SeekBar(context);
        TextView upTv = newButton(context, "+");
        TextView valueTv = new TextView(context);
        valueTv.setMinWidth(dp(36));
        valueTv.setGravity(Gravity.CENTER);
        valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        addView(downTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(upTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(downTv, seekBar, upTv, valueTv);

        applyRange();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (value < minValue) {
                    // below API 26 the bar itself starts at 0
                    bar.setProgress(minValue);
                    return;
                }
                showValue();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                showValue();
                if (listener != null) {
                    listener.onStopTrackingTouch(getProgress());
                }
            }
        });
        downTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stepDown();
            }
        });
        upTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stepUp();
            }
        });
        showValue();
    }

    public void setOnListener(ProgressListener listener) {
        this.listener = listener;
        this.callback = listener;
    }

    /** Shows {@code progress} (kept within min..max) without telling the listener. */
    public void setProgress(int progress) {
        cancelPendingTask();
        binding.indicatorSeekBar.setProgress(clamp(progress));
        showValue();
    }

    public int getProgress() {
        return clamp(binding.indicatorSeekBar.getProgress());
    }

    public void setMax(int max) {
        this.max = max;
        if (this.minValue > max) {
            this.minValue = max;
        }
        applyRange();
    }

    public int getMax() {
        return max;
    }

    public void setMin(int min) {
        this.minValue = min;
        if (this.max < min) {
            this.max = min;
        }
        applyRange();
    }

    public int getMin() {
        return minValue;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelPendingTask();
        super.onDetachedFromWindow();
    }

    private void applyRange() {
        SeekBar bar = binding.indicatorSeekBar;
        int value = clamp(bar.getProgress());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bar.setMin(0);
        }
        bar.setMax(max);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bar.setMin(minValue);
        }
        bar.setProgress(value);
        showValue();
    }

    /** The "−" button: one step down; the listener hears of it after a pause. */
    private void stepDown() {
        if (callback == null) {
            return;
        }
        int next = binding.indicatorSeekBar.getProgress() - 1;
        if (next < minValue) {
            return;
        }
        binding.indicatorSeekBar.setProgress(next);
        cancelPendingTask();
        pendingTask = new DownTask(this, next);
        BaseApplication.postDelayed(pendingTask, STEP_DELAY_MS);
    }

    /** The "+" button: one step up; the listener hears of it after a pause. */
    private void stepUp() {
        if (listener == null) {
            return;
        }
        int next = binding.indicatorSeekBar.getProgress() + 1;
        if (next > max) {
            return;
        }
        binding.indicatorSeekBar.setProgress(next);
        cancelPendingTask();
        pendingTask = new UpTask(this, next);
        BaseApplication.postDelayed(pendingTask, STEP_DELAY_MS);
    }

    private void cancelPendingTask() {
        if (pendingTask != null) {
            BaseApplication.cancel(pendingTask);
            pendingTask = null;
        }
    }

    private int clamp(int value) {
        return Math.max(minValue, Math.min(max, value));
    }

    private void showValue() {
        binding.valueTv.setText(String.valueOf(getProgress()));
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
