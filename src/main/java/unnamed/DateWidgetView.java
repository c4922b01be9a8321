/*
 * Builds the wrapper objects for a date widget, all tied to one WidgetContext. These are nested
 * relative layouts, a square image, a background frame and a click layout, then two text clocks
 * around a month text view, a container frame and a top frame. The first five come from a chain of
 * helper calls, each handed the previous view and its id. The rest are built with their own
 * constructors and put into the map one by one. A second local map gets the list item views, and
 * both maps go out of scope when the constructor returns.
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

public final class DateWidgetView implements ContextHolder {
  public final WidgetContext context;
  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView square;
  public RVFrameLayout bgLayout;
  public RVRelativeLayout clickLayout;
  public RVTextClock dayOfMonth;
  public RVTextView month;
  public RVTextClock week;
  public RVFrameLayout container;
  public RVFrameLayout wgtTopLayout;

  public DateWidgetView(WidgetContext context) {
    this.context = context;
    HashMap map = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = RemoteViewBinder.putRelativeAsRelative(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    square = RemoteViewBinder.putRelativeAsImage(map, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
    bgLayout = RemoteViewFactory.putImageAsFrame(map, R.id.square, square, context, R.id.bg_layout);
    clickLayout = RemoteViewFactory.putFrameAsRelative(map, R.id.bg_layout, bgLayout, context, R.id.click_layout);
    // clickLayout ends the helper chain, so it is put into the map directly.
    map.put(R.id.click_layout, clickLayout);
    // From here on, each view is made with its own constructor and stored under its id. dayOfMonth
    // and week are RVTextClock, while month is a plain RVTextView.
    dayOfMonth = new RVTextClock(context, R.id.day_of_month);
    map.put(R.id.day_of_month, dayOfMonth);
    month = new RVTextView(context, R.id.month);
    map.put(R.id.month, month);
    week = new RVTextClock(context, R.id.week);
    map.put(R.id.week, week);
    container = new RVFrameLayout(context, R.id.container);
    map.put(R.id.container, container);
    // Views of the list item layout; this map is not kept
    HashMap map2 = new HashMap<>();
    map2.put(R.id.parent_layout, new RVLinearLayout(context, R.id.parent_layout));
    RVTextView itemTitle1View = new RVTextView(context, R.id.item_title1);
    map2.put(R.id.item_title1, itemTitle1View);
    RVRelativeLayout itemPointWrap1Layout = new RVRelativeLayout(context, R.id.item_point_wrap1);
    map2.put(R.id.item_point_wrap1, itemPointWrap1Layout);
    RVImageView itemPoint1View = new RVImageView(context, R.id.item_point1);
    map2.put(R.id.item_point1, itemPoint1View);
    // putTextByKey gets the key before the map. The fresh item_time1 view is passed in, and the
    // result is stored under item_title2.
    RVTextView itemTitle2View = RemoteViewFactory.putTextByKey(R.id.item_time1, map2, new RVTextView(context, R.id.item_time1), context, R.id.item_title2);
    map2.put(R.id.item_title2, itemTitle2View);
    RVRelativeLayout itemPointWrap2Layout = new RVRelativeLayout(context, R.id.item_point_wrap2);
    map2.put(R.id.item_point_wrap2, itemPointWrap2Layout);
    RVImageView itemPoint2View = new RVImageView(context, R.id.item_point2);
    map2.put(R.id.item_point2, itemPoint2View);
    RVTextView itemTitle3View = RemoteViewFactory.putTextByKey(R.id.item_time2, map2, new RVTextView(context, R.id.item_time2), context, R.id.item_title3);
    map2.put(R.id.item_title3, itemTitle3View);
    // The third wrap is stored under item_point_wrap, not item_point_wrap3, which is the same id
    // that ScheduleThreeItemView uses for its third wrap.
    RVRelativeLayout itemPointWrap3Layout = new RVRelativeLayout(context, R.id.item_point_wrap);
    map2.put(R.id.item_point_wrap, itemPointWrap3Layout);
    RVImageView itemPoint3View = new RVImageView(context, R.id.item_point3);
    map2.put(R.id.item_point3, itemPoint3View);
    new RVLinearLayout(context, R.id.item1);
    // wgtTopLayout is built last with its constructor, and no view made here is handed to a helper
    // after it.
    wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
