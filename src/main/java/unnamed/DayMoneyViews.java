/*
 * Wraps each view id of the day-money widget layout in a remote-view object, all built on the one
 * WidgetContext given to the constructor, so widget code sets views through named fields.
 * getContext returns that same context for code that needs the holder.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The views of {@code appwidget_interesting_day_money} (牛马薪资). */
public final class DayMoneyViews implements ContextHolder {
    /**
     * The context every wrapper below writes through; returned by getContext.
     */
    public final WidgetContext remoteViews;
    public final RVFrameLayout backgroundFrame;
    public final RVImageView squareView;
    public final RVRelativeLayout contentLayout;
    public final RVRelativeLayout dayLayout;
    public final RVTextView dayText;
    public final RVImageView leftImage;
    public final RVImageView rightImage;
    public final RVTextView titleText;
    /** The money earned so far; a tap masks or shows it. */
    public final RVTextView amountText;
    public final RVLinearLayout workingLayout;
    /**
     * Label shown next to the countdown chronometer inside workingLayout.
     */
    public final RVTextView countdownHint;
    public final RVChronometer countdown;
    /**
     * Text for the time after work, separate from the working and before-work blocks.
     */
    public final RVTextView offWorkText;
    /** The clock-in block shown before work. */
    public final RVLinearLayout beforeWorkLayout;
    /**
     * Text inside beforeWorkLayout.
     */
    public final RVTextView startText;

    /**
     * Every wrapper gets this one context, so updates through any field land in the same set of
     * remote views.
     */
    public DayMoneyViews(WidgetContext context) {
        remoteViews = context;
        backgroundFrame = new RVFrameLayout(context, R.id.bg_layout);
        squareView = new RVImageView(context, R.id.square);
        contentLayout = new RVRelativeLayout(context, R.id.wgt_view_layout);
        dayLayout = new RVRelativeLayout(context, R.id.day_layout);
        dayText = new RVTextView(context, R.id.day_tv);
        leftImage = new RVImageView(context, R.id.left_img);
        rightImage = new RVImageView(context, R.id.right_img);
        titleText = new RVTextView(context, R.id.title_tv);
        amountText = new RVTextView(context, R.id.day_money_amount);
        workingLayout = new RVLinearLayout(context, R.id.working_layout);
        countdownHint = new RVTextView(context, R.id.hint_tv);
        countdown = new RVChronometer(context, R.id.countdown_tv);
        offWorkText = new RVTextView(context, R.id.after_work_tv);
        beforeWorkLayout = new RVLinearLayout(context, R.id.before_work_layout);
        startText = new RVTextView(context, R.id.before_work_tv);
    }

    @Override
    public WidgetContext getContext() {
        return remoteViews;
    }
}
