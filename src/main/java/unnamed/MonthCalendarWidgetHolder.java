/*
 * Holds the remote-view wrappers for a month calendar widget. These are the nested layouts, a
 * seven-column weekday header with a month label, a calendar wrapper, a lunar info area with an
 * emoji image, a date clock with a detail text, and a holiday info block. The constructor builds
 * the views in a fixed order: three chains, each view passed into the helper that makes the next,
 * and one standalone clock. Each view is recorded in a local id-keyed map. Callers use the public
 * fields, and getContext returns the context given at construction.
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

public final class MonthCalendarWidgetHolder implements ContextHolder {

    public final WidgetContext context;

    public MonthCalendarWidgetHolder(WidgetContext mContext) {
        HashMap map = new HashMap<>();
        this.context = mContext;

        // rootLayout is bound to R.id.parent_layout; each later helper call reads the field set
        // just before it.
        this.rootLayout = new RVRelativeLayout(mContext, R.id.parent_layout);

        // each helper stores the previous view under its id and creates the next one
        this.wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(map, R.id.parent_layout, rootLayout, mContext, R.id.wgt_view_layout);
        this.bgLayout = RemoteViewFactory.putRelativeAsFrame(map, R.id.wgt_view_layout, wgtViewLayout, mContext, R.id.bg_layout);
        this.calendarLayout = RemoteViewFactory.putFrameAsLinear(map, R.id.bg_layout, bgLayout, mContext, R.id.calendar_layout);

        // calendarLayout ends the first chain and goes to no helper, so it is put explicitly.
        map.put(R.id.calendar_layout, calendarLayout);
        // A second chain starts here and runs week_tv_1 to week_tv_7, then month_tv,
        // wrap_calendar, lunar_info_layout and emoji_img.
        this.weekLayout = new RVLinearLayout(mContext, R.id.week_layout);
        this.weekTv1 = RemoteViewFactory.putLinearAsText(map, R.id.week_layout, weekLayout, mContext, R.id.week_tv_1);
        this.weekTv2 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_1, weekTv1, mContext, R.id.week_tv_2);
        this.weekTv3 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_2, weekTv2, mContext, R.id.week_tv_3);
        this.weekTv4 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_3, weekTv3, mContext, R.id.week_tv_4);
        this.weekTv5 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_4, weekTv4, mContext, R.id.week_tv_5);
        this.weekTv6 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_5, weekTv5, mContext, R.id.week_tv_6);
        this.weekTv7 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_6, weekTv6, mContext, R.id.week_tv_7);
        this.monthTv = RemoteViewFactory.putTextAsText(map, R.id.week_tv_7, weekTv7, mContext, R.id.month_tv);
        // Here the chain turns from text to frame through RemoteViewBuilder, unlike the
        // RemoteViewFactory calls around it.
        this.wrapCalendar = RemoteViewBuilder.putTextAsFrame(map, R.id.month_tv, monthTv, mContext, R.id.wrap_calendar);
        this.lunarInfoLayout = RemoteViewFactory.putFrameAsLinear(map, R.id.wrap_calendar, wrapCalendar, mContext, R.id.lunar_info_layout);
        this.emojiImg = RemoteViewFactory.putLinearAsImage(map, R.id.lunar_info_layout, lunarInfoLayout, mContext, R.id.emoji_img);

        // emojiImg closes the second chain, so it is stored explicitly.
        map.put(R.id.emoji_img, emojiImg);
        // dateTv is a text clock made and stored on its own, outside any chain.
        this.dateTv = new RVTextClock(mContext, R.id.date_tv);

        map.put(R.id.date_tv, dateTv);
        // dateDetailTv starts the third chain, which alternates linear layouts and texts up to
        // wgtTopLayout.
        this.dateDetailTv = new RVTextView(mContext, R.id.date_detail_tv);
        this.holidayInfoLayout = RemoteViewFactory.putTextAsLinear(map, R.id.date_detail_tv, dateDetailTv, mContext, R.id.holiday_info_layout);
        this.holidayTitleTv = RemoteViewFactory.putLinearAsText(map, R.id.holiday_info_layout, holidayInfoLayout, mContext, R.id.holiday_title_tv);
        this.holidayInfoContextLayout = RemoteViewFactory.putTextAsLinear(map, R.id.holiday_title_tv, holidayTitleTv, mContext, R.id.holiday_info_context_layout);
        this.wgtTopLayout = RemoteViewFactory.putLinearAsFrame(map, R.id.holiday_info_context_layout, holidayInfoContextLayout, mContext, R.id.wgt_top_layout);

        // wgtTopLayout is the last view made and reaches no helper, so it is put explicitly.
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    /**
     * Each field is assigned exactly once, in the constructor.
     */
    public RVRelativeLayout rootLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVFrameLayout bgLayout;
    public RVLinearLayout calendarLayout;
    public RVLinearLayout weekLayout;
    public RVTextView weekTv1;
    public RVTextView weekTv2;
    public RVTextView weekTv3;
    public RVTextView weekTv4;
    public RVTextView weekTv5;
    public RVTextView weekTv6;
    public RVTextView weekTv7;
    public RVTextView monthTv;
    public RVFrameLayout wrapCalendar;
    public RVLinearLayout lunarInfoLayout;
    public RVImageView emojiImg;
    public RVTextClock dateTv;
    public RVTextView dateDetailTv;
    public RVLinearLayout holidayInfoLayout;
    public RVTextView holidayTitleTv;
    public RVLinearLayout holidayInfoContextLayout;
    public RVFrameLayout wgtTopLayout;

    /**
     * Returns the context object passed to the constructor.
     */
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
