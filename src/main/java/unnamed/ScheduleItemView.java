/*
 * Builds the wrappers for a single schedule row: a frame parent, a relative item layout, a title,
 * a point wrap with its point image, and a time text view. Two helper chains build them. The first
 * ends at item1Layout, and the second starts from an itemTitle1 built directly.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ScheduleItemView implements ContextHolder {
  public final WidgetContext context;
  public RVFrameLayout parentLayout;
  public RVRelativeLayout item1Layout;
  public RVTextView itemTitle1;
  public RVRelativeLayout itemPointWrap;
  public RVImageView itemPoint;
  public RVTextView itemTime1;

  public ScheduleItemView(WidgetContext context) {
    this.context = context;
    HashMap map = new HashMap<>();
    parentLayout = new RVFrameLayout(context, R.id.parent_layout);
    item1Layout = RemoteViewFactory.putFrameAsRelative(map, R.id.parent_layout, parentLayout, context, R.id.item_1_layout);
    // item1Layout ends the first chain, so it is put into the map directly.
    map.put(R.id.item_1_layout, item1Layout);
    // itemTitle1 is made with its constructor and is only handed to the next helper. No line here
    // adds it to the map itself.
    itemTitle1 = new RVTextView(context, R.id.item_title1);
    itemPointWrap = RemoteViewFactory.putTextAsRelative(map, R.id.item_title1, itemTitle1, context, R.id.item_point_wrap);
    itemPoint = RemoteViewBinder.putRelativeAsImage(map, R.id.item_point_wrap, itemPointWrap, context, R.id.item_point);
    itemTime1 = RemoteViewBinder.putImageAsText(map, R.id.item_point, itemPoint, context, R.id.item_time1);
    map.put(R.id.item_time1, itemTime1);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
