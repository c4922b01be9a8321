/*
 * Builds handles for one notification row, each bound to the given WidgetContext. The row is a
 * linear layout holding a post-time text, an icon frame with three stacked images, and a content
 * column with title and body text. A single helper chain creates every view after the parent, each
 * call consuming the view made by the one before. The holder keeps only the fields and the
 * context, not the map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class NotificationItemHolder implements ContextHolder {

  public final WidgetContext context;

  public NotificationItemHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    parentLayout = new RVLinearLayout(context, R.id.parent_layout);
    // The parent layout is not put on its own line; it enters the map through this first helper
    // call, which also yields the post-time text.
    notificationPostTimeTv = ViewMapUtils.putLinearAsText(views, R.id.parent_layout, parentLayout, context, R.id.notification_post_time_tv);
    notificationIconLayout = ViewMapHelper.putTextAsFrame(views, R.id.notification_post_time_tv, notificationPostTimeTv, context, R.id.notification_icon_layout);
    lineImg = ViewMapHelper.putFrameAsImage(views, R.id.notification_icon_layout, notificationIconLayout, context, R.id.line_img);
    roundImg = ViewMapHelper.putImageAsImage(views, R.id.line_img, lineImg, context, R.id.round_img);
    // The three images are chained image-to-image: lineImg feeds roundImg, which feeds
    // notificationIconImg.
    notificationIconImg = ViewMapHelper.putImageAsImage(views, R.id.round_img, roundImg, context, R.id.notification_icon_img);
    notificationContentLayout = ViewMapUtils.putImageAsLinear(views, R.id.notification_icon_img, notificationIconImg, context, R.id.notification_content_layout);
    notificationTitle = ViewMapUtils.putLinearAsText(views, R.id.notification_content_layout, notificationContentLayout, context, R.id.notification_title);
    notificationContent = ViewMapUtils.putTextAsText(views, R.id.notification_title, notificationTitle, context, R.id.notification_content);
    // notificationContent is the tail of the chain, so this explicit put is the only place it is
    // registered.
    views.put(R.id.notification_content, notificationContent);
  }

  public RVLinearLayout parentLayout;
  public RVTextView notificationPostTimeTv;
  public RVFrameLayout notificationIconLayout;
  public RVImageView lineImg;
  public RVImageView roundImg;
  public RVImageView notificationIconImg;
  public RVLinearLayout notificationContentLayout;
  public RVTextView notificationTitle;
  public RVTextView notificationContent;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
