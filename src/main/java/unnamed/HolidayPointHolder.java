/*
 * Holds the remote-view wrappers for a holiday item: a frame container and four text views for the
 * name, the date, a day count and the text after that count. The constructor builds them as one
 * chain, each view passed into the helper that makes the next, keyed by R.id values.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class HolidayPointHolder implements ContextHolder {

    public final WidgetContext context;

    public HolidayPointHolder(WidgetContext mContext) {
        HashMap map = new HashMap<>();
        this.context = mContext;

        // The frame is created first because every later call depends on the view made just before
        // it.
        this.itemPointLayout = new RVFrameLayout(mContext, R.id.item_point_layout);

        // each helper stores the previous view under its id and creates the next one
        this.holidayTv = RemoteViewFactory.putFrameAsText(map, R.id.item_point_layout, itemPointLayout, mContext, R.id.holiday_tv);
        this.holidayDateTv = RemoteViewFactory.putTextAsText(map, R.id.holiday_tv, holidayTv, mContext, R.id.holiday_date_tv);
        this.holidayDayNumTv = RemoteViewFactory.putTextAsText(map, R.id.holiday_date_tv, holidayDateTv, mContext, R.id.holiday_day_num_tv);
        // holidayDayNumTailTv comes from holidayDayNumTv, so these two lines must stay in this
        // order.
        this.holidayDayNumTailTv = RemoteViewFactory.putTextAsText(map, R.id.holiday_day_num_tv, holidayDayNumTv, mContext, R.id.holiday_day_num_tail_tv);

        // The last text view reaches no helper, so it is put into the map explicitly.
        map.put(R.id.holiday_day_num_tail_tv, holidayDayNumTailTv);
    }

    public RVFrameLayout itemPointLayout;
    public RVTextView holidayTv;
    public RVTextView holidayDateTv;
    public RVTextView holidayDayNumTv;
    public RVTextView holidayDayNumTailTv;

    @Override
    public WidgetContext getContext() {
        return context;
    }
}
