/*
 * Holds the remote-view wrappers for a today-calendar widget: nested layouts, a lunar description
 * text, three text clocks, a seven-column weekday header and a calendar background and wrapper.
 * The constructor creates the views in a fixed order and collects them in a local id-keyed map.
 * Some views are chained by passing each view into the helper that makes the next one; others are
 * created and stored on their own. Callers reach the views through the public fields, and
 * getContext returns the context given at construction.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarTodayWidgetHolder implements ContextHolder {

    public final WidgetContext context;

    public CalendarTodayWidgetHolder(WidgetContext mContext) {
        HashMap map = new HashMap<>();
        this.context = mContext;

        // The root field is called rootLayout but is bound to R.id.parent_layout; the next call
        // uses that id when handing the root on.
        this.rootLayout = new RVRelativeLayout(mContext, R.id.parent_layout);

        // each helper stores the previous view under its id and creates the next one
        this.wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(map, R.id.parent_layout, rootLayout, mContext, R.id.wgt_view_layout);
        this.bgLayout = RemoteViewFactory.putRelativeAsFrame(map, R.id.wgt_view_layout, wgtViewLayout, mContext, R.id.bg_layout);
        this.calendarTodayLayout = RemoteViewFactory.putFrameAsLinear(map, R.id.bg_layout, bgLayout, mContext, R.id.calendar_today_layout);
        this.lunarDescribeTv = RemoteViewFactory.putLinearAsText(map, R.id.calendar_today_layout, calendarTodayLayout, mContext, R.id.lunar_describe_tv);

        // lunarDescribeTv ends the first chain and is passed to no helper, so it is stored
        // explicitly.
        map.put(R.id.lunar_describe_tv, lunarDescribeTv);
        // The three text clocks and calendarLayout are each created and put under their own id,
        // with no chaining between them.
        this.weekTc = new RVTextClock(mContext, R.id.week_tc);

        map.put(R.id.week_tc, weekTc);
        this.dayTc = new RVTextClock(mContext, R.id.day_tc);

        map.put(R.id.day_tc, dayTc);
        this.yearMonthTc = new RVTextClock(mContext, R.id.year_month_tc);

        map.put(R.id.year_month_tc, yearMonthTc);
        this.calendarLayout = new RVRelativeLayout(mContext, R.id.calendar_layout);

        map.put(R.id.calendar_layout, calendarLayout);
        // weekLayout is not put here; it starts a chain of seven weekday texts, for example
        // weekTv3 is made from weekTv2 with id week_tv_3, so each must exist before the next line
        // runs.
        this.weekLayout = new RVLinearLayout(mContext, R.id.week_layout);
        this.weekTv1 = RemoteViewFactory.putLinearAsText(map, R.id.week_layout, weekLayout, mContext, R.id.week_tv_1);
        this.weekTv2 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_1, weekTv1, mContext, R.id.week_tv_2);
        this.weekTv3 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_2, weekTv2, mContext, R.id.week_tv_3);
        this.weekTv4 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_3, weekTv3, mContext, R.id.week_tv_4);
        this.weekTv5 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_4, weekTv4, mContext, R.id.week_tv_5);
        this.weekTv6 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_5, weekTv5, mContext, R.id.week_tv_6);
        this.weekTv7 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_6, weekTv6, mContext, R.id.week_tv_7);
        // The chain changes type after week_tv_7: the text hands on to an image, the image to a
        // frame, and that frame to the top frame through putFrameLayout.
        this.calendarBgImg = RemoteViewFactory.putTextAsImage(map, R.id.week_tv_7, weekTv7, mContext, R.id.calendar_bg_img);
        this.wrapCalendar = RemoteViewFactory.putImageAsFrame(map, R.id.calendar_bg_img, calendarBgImg, mContext, R.id.wrap_calendar);
        this.wgtTopLayout = RemoteViewFactory.putFrameLayout(map, R.id.wrap_calendar, wrapCalendar, mContext, R.id.wgt_top_layout);

        // wgtTopLayout is the last view made and reaches no helper, so it is put explicitly.
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    /**
     * Each field is assigned exactly once, in the constructor, in the order listed here.
     */
    public RVRelativeLayout rootLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVFrameLayout bgLayout;
    public RVLinearLayout calendarTodayLayout;
    public RVTextView lunarDescribeTv;
    public RVTextClock weekTc;
    public RVTextClock dayTc;
    public RVTextClock yearMonthTc;
    public RVRelativeLayout calendarLayout;
    public RVLinearLayout weekLayout;
    public RVTextView weekTv1;
    public RVTextView weekTv2;
    public RVTextView weekTv3;
    public RVTextView weekTv4;
    public RVTextView weekTv5;
    public RVTextView weekTv6;
    public RVTextView weekTv7;
    public RVImageView calendarBgImg;
    public RVFrameLayout wrapCalendar;
    public RVFrameLayout wgtTopLayout;

    /**
     * Returns the context object passed to the constructor.
     */
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
