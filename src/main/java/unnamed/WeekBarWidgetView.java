/*
 * Builds the wrapper objects for a week bar widget. These are nested relative layouts, a shape
 * image, a background frame and a linear row, then seven day text views, a month label, a calendar
 * frame and a top frame. All of them come from one chain of helper calls in layout order. Each
 * call is handed the previous view and its id and returns the next, and the final view is put into
 * the map directly.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WeekBarWidgetView implements ContextHolder {
  public final WidgetContext context;
  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView shape;
  public RVFrameLayout bgLayout;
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
  public RVFrameLayout wgtTopLayout;

  public WeekBarWidgetView(WidgetContext context) {
    this.context = context;
    HashMap map = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = RemoteViewBinder.putRelativeAsRelative(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    shape = RemoteViewBinder.putRelativeAsImage(map, R.id.wgt_view_layout, wgtViewLayout, context, R.id.shape);
    bgLayout = RemoteViewFactory.putImageAsFrame(map, R.id.shape, shape, context, R.id.bg_layout);
    // Here weekLayout is chained from the background frame, whereas CalendarWeekWidgetView chains
    // it from an image view.
    weekLayout = RemoteViewFactory.putFrameAsLinear(map, R.id.bg_layout, bgLayout, context, R.id.week_layout);
    // The seven day views must keep this order, because each is made by a call that is handed the
    // day view before it.
    weekTv1 = RemoteViewFactory.putLinearAsText(map, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
    weekTv2 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
    weekTv3 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
    weekTv4 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
    weekTv5 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
    weekTv6 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
    weekTv7 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
    monthTv = RemoteViewFactory.putTextAsText(map, R.id.week_tv_7, weekTv7, context, R.id.month_tv);
    // wrapCalendar and wgtTopLayout follow monthTv in the same chain.
    wrapCalendar = RemoteViewBinder.putTextAsFrame(map, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
    wgtTopLayout = RemoteViewFactory.putFrameLayout(map, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
    // wgtTopLayout is stored in the map directly, since no later call is handed it.
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
