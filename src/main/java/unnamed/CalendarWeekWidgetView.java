/*
 * Builds the wrapper objects for a week-strip calendar widget. These are the outer relative
 * layouts, a background frame and an event frame, then a calendar block with a background image, a
 * linear row, seven day text views, a month label, a calendar frame and a top frame. Each helper
 * call is handed the view made before it and that view's id, and returns the next view, so the
 * calls run in layout order. The item views of a schedule list are also built, into a second map.
 * Both maps are local to the constructor, so only the public fields outlast it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarWeekWidgetView implements ContextHolder {
  public final WidgetContext context;
  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVFrameLayout bgLayout;
  public RVFrameLayout calendarEventLayout;
  public RVRelativeLayout calendarLayout;
  public RVImageView weekBgLayout;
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

  /**
   * Order matters here: each helper takes the view returned by the step before it. Moving a line
   * means also changing the id and view passed to the next call.
   */
  public CalendarWeekWidgetView(WidgetContext context) {
    this.context = context;
    // Keyed by R.id values, and passed to every helper along with the current view and its id.
    HashMap map = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = RemoteViewBinder.putRelativeAsRelative(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    bgLayout = RemoteViewFactory.putRelativeAsFrameLayout(map, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
    calendarEventLayout = RemoteViewFactory.putFrameLayout(map, R.id.bg_layout, bgLayout, context, R.id.calendar_event_layout);
    // calendarEventLayout ends the first chain, so it is put into the map directly. The next chain
    // starts from a newly made calendarLayout, not from this view.
    map.put(R.id.calendar_event_layout, calendarEventLayout);
    // Views of the list item layout; this map is not kept
    HashMap map2 = new HashMap<>();
    map2.put(R.id.parent_layout, new RVLinearLayout(context, R.id.parent_layout));
    RVTextView itemTitle1View = new RVTextView(context, R.id.item_title1);
    map2.put(R.id.item_title1, itemTitle1View);
    RVRelativeLayout itemPointWrap1Layout = new RVRelativeLayout(context, R.id.item_point_wrap1);
    map2.put(R.id.item_point_wrap1, itemPointWrap1Layout);
    RVImageView itemPoint1View = new RVImageView(context, R.id.item_point1);
    map2.put(R.id.item_point1, itemPoint1View);
    // putTextByKey takes the key before the map, unlike the put*As* helpers. It is handed a fresh
    // item_time1 view and the id item_title2, and its result is stored under item_title2.
    RVTextView itemTitle2View = RemoteViewFactory.putTextByKey(R.id.item_time1, map2, new RVTextView(context, R.id.item_time1), context, R.id.item_title2);
    map2.put(R.id.item_title2, itemTitle2View);
    RVRelativeLayout itemPointWrap2Layout = new RVRelativeLayout(context, R.id.item_point_wrap2);
    map2.put(R.id.item_point_wrap2, itemPointWrap2Layout);
    RVImageView itemPoint2View = new RVImageView(context, R.id.item_point2);
    map2.put(R.id.item_point2, itemPoint2View);
    RVTextView itemTitle3View = RemoteViewFactory.putTextByKey(R.id.item_time2, map2, new RVTextView(context, R.id.item_time2), context, R.id.item_title3);
    map2.put(R.id.item_title3, itemTitle3View);
    // The third wrap uses the id item_point_wrap with no number, while the first two use
    // item_point_wrap1 and item_point_wrap2.
    RVRelativeLayout itemPointWrap3Layout = new RVRelativeLayout(context, R.id.item_point_wrap);
    map2.put(R.id.item_point_wrap, itemPointWrap3Layout);
    RVImageView itemPoint3View = new RVImageView(context, R.id.item_point3);
    map2.put(R.id.item_point3, itemPoint3View);
    new RVLinearLayout(context, R.id.item1);
    // A second chain starts at calendarLayout. In this constructor nothing passes
    // calendarEventLayout or bgLayout into it.
    calendarLayout = new RVRelativeLayout(context, R.id.calendar_layout);
    weekBgLayout = RemoteViewBinder.putRelativeAsImage(map, R.id.calendar_layout, calendarLayout, context, R.id.week_bg_layout);
    weekLayout = RemoteViewFactory.putImageAsLinear(map, R.id.week_bg_layout, weekBgLayout, context, R.id.week_layout);
    // weekTv1 through weekTv7 are made one after another, and each call is handed the previous day
    // view and its id. Day 1 must therefore exist before day 2, and so on.
    weekTv1 = RemoteViewFactory.putLinearAsText(map, R.id.week_layout, weekLayout, context, R.id.week_tv_1);
    weekTv2 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_1, weekTv1, context, R.id.week_tv_2);
    weekTv3 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_2, weekTv2, context, R.id.week_tv_3);
    weekTv4 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_3, weekTv3, context, R.id.week_tv_4);
    weekTv5 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_4, weekTv4, context, R.id.week_tv_5);
    weekTv6 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_5, weekTv5, context, R.id.week_tv_6);
    weekTv7 = RemoteViewFactory.putTextAsText(map, R.id.week_tv_6, weekTv6, context, R.id.week_tv_7);
    // monthTv is chained from weekTv7, and wrapCalendar and wgtTopLayout continue after it in the
    // same chain.
    monthTv = RemoteViewFactory.putTextAsText(map, R.id.week_tv_7, weekTv7, context, R.id.month_tv);
    wrapCalendar = RemoteViewBinder.putTextAsFrame(map, R.id.month_tv, monthTv, context, R.id.wrap_calendar);
    wgtTopLayout = RemoteViewFactory.putFrameLayout(map, R.id.wrap_calendar, wrapCalendar, context, R.id.wgt_top_layout);
    // wgtTopLayout is the last view of the chain and is added to the map directly.
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
