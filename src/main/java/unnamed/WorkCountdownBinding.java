/*
 * Wraps the view ids shared by the countdown layouts, building 21 distinct wrappers over one
 * WidgetContext and pointing the remaining fields at them as aliases. An alias is the very same
 * object, so a call through titleView or titleText, for example, reaches the same title_tv view,
 * and whichever call runs last decides what it shows. A new field over an existing id should be
 * assigned from the existing wrapper rather than built again, to keep one object per id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of the off-work countdown widgets' layouts: {@code appwidget_interesting_work_countdown}
 * (style 1), {@code ..._style_2} and {@code ..._style_4}. The three layouts share their ids; each style
 * reads the fields under the names it uses, several names standing for one view.
 */
public final class WorkCountdownBinding implements ContextHolder {
    /**
     * The context every wrapper shares; getContext returns it.
     */
    public final WidgetContext remoteViews;

    // the background frame and the square frame
    public final RVFrameLayout backgroundContainer;
    public final RVFrameLayout container;
    public final RVFrameLayout bgContainer;
    public final RVImageView squareView;
    public final RVRelativeLayout rootLayout;

    // the working state: the boy/girl picture, the texts and the countdown
    public final RVImageView bgImage;
    public final RVImageView workImage;
    public final RVImageView statusIcon;
    public final RVTextView titleText;
    public final RVTextView titleView;
    public final RVChronometer countdownText;
    public final RVChronometer countdownView;
    public final RVChronometer timeView;
    public final RVTextView labelText;
    public final RVTextView subtitleView;
    public final RVTextView labelView;
    public final RVTextView detailText;
    public final RVTextView hintText;
    public final RVTextView footerView;
    public final RVTextView hintView;

    // the before-work / working / after-work blocks
    public final RVTextView beforeEmojiText;
    public final RVTextView beforeWorkEmoji;
    public final RVTextView afterEmojiText;
    public final RVTextView afterWorkEmoji;
    public final RVTextView beforeWorkText;
    public final RVTextView afterWorkText;
    public final RVLinearLayout beforeWorkLayout;
    public final RVLinearLayout beforeWorkView;
    public final RVLinearLayout workingLayout;
    public final RVLinearLayout workingView;
    public final RVLinearLayout afterWorkLayout;
    public final RVLinearLayout afterWorkView;

    // the month calendar (styles 2 and 4)
    public final RVImageView calendarBackground;
    public final RVImageView dimOverlay;
    public final RVFrameLayout calendarContainer;
    public final RVFrameLayout gridContainer;
    public final RVTextView monthText;
    public final RVRelativeLayout wrapCalendar;
    public final RVRelativeLayout headerLayout;

    /**
     * Each alias line follows the line that builds its wrapper, which Java's definite-assignment
     * rule for final fields requires.
     */
    public WorkCountdownBinding(WidgetContext context) {
        remoteViews = context;
        backgroundContainer = new RVFrameLayout(context, R.id.bg_layout);
        // container and bgContainer are backgroundContainer itself, so all three names drive
        // bg_layout.
        container = backgroundContainer;
        bgContainer = backgroundContainer;
        squareView = new RVImageView(context, R.id.square);
        rootLayout = new RVRelativeLayout(context, R.id.wgt_view_layout);

        bgImage = new RVImageView(context, R.id.work_img);
        // workImage is bgImage: both name the work_img picture.
        workImage = bgImage;
        statusIcon = new RVImageView(context, R.id.status_img);
        titleText = new RVTextView(context, R.id.title_tv);
        titleView = titleText;
        // One chronometer over countdown_tv, reachable as countdownText, countdownView and
        // timeView.
        countdownText = new RVChronometer(context, R.id.countdown_tv);
        countdownView = countdownText;
        timeView = countdownText;
        labelText = new RVTextView(context, R.id.label_tv);
        // subtitleView and labelView are both labelText over label_tv.
        subtitleView = labelText;
        labelView = labelText;
        detailText = new RVTextView(context, R.id.detail_tv);
        hintText = new RVTextView(context, R.id.hint_tv);
        // footerView and hintView are both hintText over hint_tv; detailText alone has no alias.
        footerView = hintText;
        hintView = hintText;

        beforeEmojiText = new RVTextView(context, R.id.before_emoji_tv);
        // Each emoji text and each of the three block layouts likewise has one alias built from
        // it; the before-work and after-work texts have none.
        beforeWorkEmoji = beforeEmojiText;
        afterEmojiText = new RVTextView(context, R.id.after_emoji_tv);
        afterWorkEmoji = afterEmojiText;
        beforeWorkText = new RVTextView(context, R.id.before_work_tv);
        afterWorkText = new RVTextView(context, R.id.after_work_tv);
        beforeWorkLayout = new RVLinearLayout(context, R.id.before_work_layout);
        beforeWorkView = beforeWorkLayout;
        workingLayout = new RVLinearLayout(context, R.id.working_layout);
        workingView = workingLayout;
        afterWorkLayout = new RVLinearLayout(context, R.id.after_work_layout);
        afterWorkView = afterWorkLayout;

        calendarBackground = new RVImageView(context, R.id.calendar_bg_img);
        // dimOverlay is calendarBackground, so any dimming set through it lands on the
        // calendar_bg_img image itself rather than on a separate layer.
        dimOverlay = calendarBackground;
        calendarContainer = new RVFrameLayout(context, R.id.calendar_layout);
        // gridContainer is calendarContainer over calendar_layout, and headerLayout below is
        // wrapCalendar over wrap_calendar.
        gridContainer = calendarContainer;
        monthText = new RVTextView(context, R.id.month_tv);
        wrapCalendar = new RVRelativeLayout(context, R.id.wrap_calendar);
        headerLayout = wrapCalendar;
    }

    @Override
    public WidgetContext getContext() {
        return remoteViews;
    }
}
