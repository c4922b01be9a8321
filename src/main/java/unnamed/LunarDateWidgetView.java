/*
 * Builds the wrapper objects for a lunar date widget. These are nested relative layouts, a square
 * image, a background frame and a lunar description text view, then three text clocks for week,
 * day and year-month, and a top frame. The first five come from chained helper calls, each handed
 * the previous view and its id. The clocks and the top frame are built with their constructors and
 * stored by id in the local map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class LunarDateWidgetView implements ContextHolder {
  public final WidgetContext context;
  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView square;
  public RVFrameLayout bgLayout;
  public RVTextView lunarDescribeTv;
  public RVTextClock weekTc;
  public RVTextClock dayTc;
  public RVTextClock yearMonthTc;
  public RVFrameLayout wgtTopLayout;

  public LunarDateWidgetView(WidgetContext context) {
    this.context = context;
    HashMap map = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = RemoteViewBinder.putRelativeAsRelative(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    square = RemoteViewBinder.putRelativeAsImage(map, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
    bgLayout = RemoteViewFactory.putImageAsFrame(map, R.id.square, square, context, R.id.bg_layout);
    lunarDescribeTv = RemoteViewFactory.putFrameAsText(map, R.id.bg_layout, bgLayout, context, R.id.lunar_describe_tv);
    // lunarDescribeTv ends the helper chain, so it is added to the map directly.
    map.put(R.id.lunar_describe_tv, lunarDescribeTv);
    weekTc = new RVTextClock(context, R.id.week_tc);
    map.put(R.id.week_tc, weekTc);
    dayTc = new RVTextClock(context, R.id.day_tc);
    map.put(R.id.day_tc, dayTc);
    yearMonthTc = new RVTextClock(context, R.id.year_month_tc);
    map.put(R.id.year_month_tc, yearMonthTc);
    // wgtTopLayout is made last and, like the clocks, with its own constructor rather than through
    // a helper.
    wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
    map.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
