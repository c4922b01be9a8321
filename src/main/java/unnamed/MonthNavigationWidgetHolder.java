/*
 * Holds the remote-view wrappers for a month navigation widget: nested layouts, a square image,
 * month and extra labels, three image buttons, a seven-column weekday header and a calendar
 * wrapper. After the first chain closes, the constructor makes monthTv directly and starts a
 * second chain from it. That chain passes each view into the helper that makes the next one,
 * through the buttons and weekday texts, and each view is recorded in a local id-keyed map.
 * Callers use the public fields, and getContext returns the context given at construction.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class MonthNavigationWidgetHolder implements ContextHolder {

    public final WidgetContext context;

    public MonthNavigationWidgetHolder(WidgetContext mContext) {
        HashMap map = new HashMap<>();
        this.context = mContext;

        // Each following helper call reads the field assigned on the line before it, so this order
        // must be kept.
        this.parentLayout = new RVRelativeLayout(mContext, R.id.parent_layout);

        // each helper stores the previous view under its id and creates the next one
        this.wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(map, R.id.parent_layout, parentLayout, mContext, R.id.wgt_view_layout);
        this.square = RemoteViewBuilder.putRelativeAsImage(map, R.id.wgt_view_layout, wgtViewLayout, mContext, R.id.square);
        this.bgLayout = RemoteViewFactory.putImageAsFrame(map, R.id.square, square, mContext, R.id.bg_layout);
        this.actionLayout = RemoteViewFactory.putFrameAsRelative(map, R.id.bg_layout, bgLayout, mContext, R.id.action_layout);

        // actionLayout closes the first chain and is passed to no helper, so it is put explicitly.
        map.put(R.id.action_layout, actionLayout);
        // monthTv is created without a put and starts the second chain as the first view handed
        // on.
        this.monthTv = new RVTextView(mContext, R.id.month_tv);
        this.extraTv = RemoteViewFactory.putTextAsText(map, R.id.month_tv, monthTv, mContext, R.id.extra_tv);
        // The buttons chain in the order pre, cur, next; for example curBtn is made from preBtn
        // with id cur_btn, and nextBtn then hands on to weekLayout.
        this.preBtn = RemoteViewFactory.putTextAsImage(map, R.id.extra_tv, extraTv, mContext, R.id.pre_btn);
        this.curBtn = RemoteViewBuilder.putImageAsImage(map, R.id.pre_btn, preBtn, mContext, R.id.cur_btn);
        this.nextBtn = RemoteViewBuilder.putImageAsImage(map, R.id.cur_btn, curBtn, mContext, R.id.next_btn);
        this.weekLayout = RemoteViewFactory.putImageAsLinear(map, R.id.next_btn, nextBtn, mContext, R.id.week_layout);
        this.weekTv1 = RemoteViewFactory.putLinearAsText(map, R.id.week_layout, weekLayout, mContext, R.id.week_tv_1);
        this.weekTv2 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_1, weekTv1, mContext, R.id.week_tv_2);
        this.weekTv3 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_2, weekTv2, mContext, R.id.week_tv_3);
        this.weekTv4 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_3, weekTv3, mContext, R.id.week_tv_4);
        this.weekTv5 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_4, weekTv4, mContext, R.id.week_tv_5);
        this.weekTv6 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_5, weekTv5, mContext, R.id.week_tv_6);
        this.weekTv7 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_6, weekTv6, mContext, R.id.week_tv_7);
        // After week_tv_7 the chain moves to the wrap_calendar frame and then to the top frame.
        this.wrapCalendar = RemoteViewBuilder.putTextAsFrame(map, R.id.week_tv_7, weekTv7, mContext, R.id.wrap_calendar);
        this.wgtTopLayout = RemoteViewFactory.putFrameLayout(map, R.id.wrap_calendar, wrapCalendar, mContext, R.id.wgt_top_layout);

        // wgtTopLayout is the last view made and reaches no helper, so it is stored explicitly.
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    /**
     * Each field is assigned exactly once, in the constructor.
     */
    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView square;
    public RVFrameLayout bgLayout;
    public RVRelativeLayout actionLayout;
    public RVTextView monthTv;
    public RVTextView extraTv;
    public RVImageView preBtn;
    public RVImageView curBtn;
    public RVImageView nextBtn;
    public RVLinearLayout weekLayout;
    public RVTextView weekTv1;
    public RVTextView weekTv2;
    public RVTextView weekTv3;
    public RVTextView weekTv4;
    public RVTextView weekTv5;
    public RVTextView weekTv6;
    public RVTextView weekTv7;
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
