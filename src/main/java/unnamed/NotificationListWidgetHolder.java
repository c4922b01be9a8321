/*
 * Builds handles for a widget that shows notifications in a list, bound to the given
 * WidgetContext. It holds a background frame, the RVListView and a top frame, plus a
 * NotificationItemHolder for the row views. That nested holder is built with its own map from the
 * same context. Its parent layout is then replaced with a view on a different id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class NotificationListWidgetHolder implements ContextHolder {

  public final WidgetContext context;

  public NotificationListWidgetHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = ViewMapHelper.putRelativeAsRelative(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    square = ViewMapHelper.putRelativeAsImage(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
    bgLayout = ViewMapUtils.putImageAsFrame(views, R.id.square, square, context, R.id.bg_layout);
    views.put(R.id.bg_layout, bgLayout);
    notificationList = new RVListView(context, R.id.notification_list);
    views.put(R.id.notification_list, notificationList);
    notificationItem = new NotificationItemHolder(context);

    // This assignment overwrites the RVLinearLayout the item holder created for R.id.parent_layout
    // with one bound to R.id.empty. The new view is not put into this holder's map.
    notificationItem.parentLayout = new RVLinearLayout(context, R.id.empty);
    // The list and top frame are built with new and put directly, because neither comes out of a
    // helper call.
    wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
    views.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView square;
  public RVFrameLayout bgLayout;
  public RVListView notificationList;
  public NotificationItemHolder notificationItem;
  public RVFrameLayout wgtTopLayout;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
