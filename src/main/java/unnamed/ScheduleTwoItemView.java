/*
 * Builds the wrappers for a two-row schedule list under one linear layout, each row being a title
 * text view, a point wrap, a point image and a time text view. One chain of helper calls builds
 * them in layout order, each call handed the previous view and its id. Row two starts from row
 * one's itemTime1.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ScheduleTwoItemView implements ContextHolder {
  public final WidgetContext context;
  public RVLinearLayout parentLayout;
  public RVTextView itemTitle1;
  public RVRelativeLayout itemPointWrap1;
  public RVImageView itemPoint1;
  public RVTextView itemTime1;
  public RVTextView itemTitle2;
  public RVRelativeLayout itemPointWrap2;
  public RVImageView itemPoint2;
  public RVTextView itemTime2;

  public ScheduleTwoItemView(WidgetContext context) {
    this.context = context;
    HashMap map = new HashMap<>();
    parentLayout = new RVLinearLayout(context, R.id.parent_layout);
    itemTitle1 = RemoteViewFactory.putLinearAsText(map, R.id.parent_layout, parentLayout, context, R.id.item_title1);
    itemPointWrap1 = RemoteViewFactory.putTextAsRelative(map, R.id.item_title1, itemTitle1, context, R.id.item_point_wrap1);
    itemPoint1 = RemoteViewBinder.putRelativeAsImage(map, R.id.item_point_wrap1, itemPointWrap1, context, R.id.item_point1);
    itemTime1 = RemoteViewBinder.putImageAsText(map, R.id.item_point1, itemPoint1, context, R.id.item_time1);
    // Row two is chained from itemTime1, so reordering the rows means changing both the id and the
    // view passed here.
    itemTitle2 = RemoteViewFactory.putTextAsText(map, R.id.item_time1, itemTime1, context, R.id.item_title2);
    itemPointWrap2 = RemoteViewFactory.putTextAsRelative(map, R.id.item_title2, itemTitle2, context, R.id.item_point_wrap2);
    itemPoint2 = RemoteViewBinder.putRelativeAsImage(map, R.id.item_point_wrap2, itemPointWrap2, context, R.id.item_point2);
    itemTime2 = RemoteViewBinder.putImageAsText(map, R.id.item_point2, itemPoint2, context, R.id.item_time2);
    // itemTime2 ends the chain, so it is stored in the map directly.
    map.put(R.id.item_time2, itemTime2);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
