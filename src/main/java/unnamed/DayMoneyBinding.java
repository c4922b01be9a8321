/*
 * Wraps each view id of one widget layout in a typed remote-view handle built over the same
 * WidgetContext, so code that fills the widget works through named fields rather than resource
 * ids. The constructor builds every handle at once over the passed context, which getContext
 * returns unchanged for ContextHolder callers.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of {@code appwidget_interesting_day_money_style_2} (牛马薪资#2): the money so far on the
 * left, the month calendar on the right. {@code beforeWorkLayout} is the clock-in block the widget shows
 * before work, {@code workingLayout} the working block, {@code titleLayout}
 * the calendar's week-name row (a tap runs the launch command).
 */
public final class DayMoneyBinding implements ContextHolder {
    /**
     * The context every handle below was built with; kept so getContext can return it.
     */
    public final WidgetContext remoteViews;
    public final RVFrameLayout backgroundContainer;
    public final RVImageView beforeWorkIcon;
    public final RVTextView dayNumber;
    public final RVImageView workingIcon;
    public final RVTextView beforeWorkTitle;
    public final RVTextView amountText;
    public final RVLinearLayout workingLayout;
    public final RVTextView afterWorkText;
    public final RVTextView countdownHint;
    /**
     * Typed as a chronometer handle over countdown_tv, unlike the text fields around it.
     */
    public final RVChronometer countdownTitle;
    public final RVLinearLayout beforeWorkLayout;
    public final RVTextView startTimeText;
    public final RVTextView endTimeText;
    public final RVImageView dividerImage;
    public final RVLinearLayout titleLayout;
    public final RVFrameLayout calendarContainer;
    public final RVTextView monthText;

    /**
     * Each handle is built from the context and one layout id; the id, not the field name, says
     * which view it targets, e.g. dividerImage targets calendar_bg_img and titleLayout targets
     * wrap_calendar.
     */
    public DayMoneyBinding(WidgetContext context) {
        remoteViews = context;
        backgroundContainer = new RVFrameLayout(context, R.id.bg_layout);
        beforeWorkIcon = new RVImageView(context, R.id.left_img);
        dayNumber = new RVTextView(context, R.id.day_tv);
        workingIcon = new RVImageView(context, R.id.right_img);
        beforeWorkTitle = new RVTextView(context, R.id.title_tv);
        amountText = new RVTextView(context, R.id.day_money_amount);
        workingLayout = new RVLinearLayout(context, R.id.working_layout);
        afterWorkText = new RVTextView(context, R.id.after_work_tv);
        countdownHint = new RVTextView(context, R.id.hint_tv);
        countdownTitle = new RVChronometer(context, R.id.countdown_tv);
        beforeWorkLayout = new RVLinearLayout(context, R.id.before_work_layout);
        startTimeText = new RVTextView(context, R.id.before_work_tv);
        endTimeText = new RVTextView(context, R.id.detail_tv);
        dividerImage = new RVImageView(context, R.id.calendar_bg_img);
        titleLayout = new RVLinearLayout(context, R.id.wrap_calendar);
        calendarContainer = new RVFrameLayout(context, R.id.calendar_layout);
        monthText = new RVTextView(context, R.id.month_tv);
    }

    /**
     * Satisfies ContextHolder, letting shared helpers reach the widget's context from any binding.
     */
    @Override
    public WidgetContext getContext() {
        return remoteViews;
    }
}
