/*
 * Builds the wrapper objects for one calendar day cell: a frame layout, a background image and a
 * text view, all bound to one WidgetContext. Each helper call is handed the view made just before
 * it and that view's id, and returns the next view. The map exists only inside the constructor.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarDayView implements ContextHolder {
  public final WidgetContext context;
  public RVFrameLayout parentLayout;
  public RVImageView calendarDayBgImg;
  public RVTextView calendarDayTv;

  public CalendarDayView(WidgetContext context) {
    this.context = context;
    HashMap map = new HashMap<>();
    parentLayout = new RVFrameLayout(context, R.id.parent_layout);
    calendarDayBgImg = RemoteViewBinder.putFrameAsImage(map, R.id.parent_layout, parentLayout, context, R.id.calendar_day_bg_img);
    calendarDayTv = RemoteViewBinder.putImageAsText(map, R.id.calendar_day_bg_img, calendarDayBgImg, context, R.id.calendar_day_tv);
    // The text view is the last view in the chain, so it is added to the map directly. No later
    // helper call is handed it.
    map.put(R.id.calendar_day_tv, calendarDayTv);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
