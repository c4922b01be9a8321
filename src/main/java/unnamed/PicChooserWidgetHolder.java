/*
 * Builds handles for a picture widget, bound to the given WidgetContext. The views are a relative
 * layout, a square image, a background image, a choose text, an icon image and a top frame, made
 * in one chain that must keep this order. bgImg and getRoot are second names for picBgImg and the
 * context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class PicChooserWidgetHolder implements ContextHolder {

  public final WidgetContext context;

  public PicChooserWidgetHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = ViewMapHelper.putRelativeAsRelative(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    square = ViewMapHelper.putRelativeAsImage(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
    picBgImg = ViewMapHelper.putImageAsImage(views, R.id.square, square, context, R.id.pic_bg_img);
    choosePic = ViewMapHelper.putImageAsText(views, R.id.pic_bg_img, picBgImg, context, R.id.choose_pic);
    iconImg = ViewMapUtils.putTextAsImage(views, R.id.choose_pic, choosePic, context, R.id.icon_img);
    wgtTopLayout = ViewMapUtils.putImageAsFrame(views, R.id.icon_img, iconImg, context, R.id.wgt_top_layout);
    views.put(R.id.wgt_top_layout, wgtTopLayout);
    bgImg = picBgImg;
  }

  /** The background image (PictureWidget's name for {@link #picBgImg}). */
  public final RVImageView bgImg;

  /** The layout's RemoteViews. */
  public WidgetContext getRoot() {
    // This returns the same object as getContext.
    return context;
  }

  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView square;
  public RVImageView picBgImg;
  public RVTextView choosePic;
  public RVImageView iconImg;
  public RVFrameLayout wgtTopLayout;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
