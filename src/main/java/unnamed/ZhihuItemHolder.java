/*
 * Holds handles for the views of one row, each bound to a layout id through the given
 * WidgetContext. The row is a parent relative layout, three text views, and a flag layout holding
 * an image and a text. The constructor builds them in a fixed chain where each helper call takes
 * the view made by the call before it. It differs from BiliItemHolder only in the parent layout
 * id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ZhihuItemHolder implements ContextHolder {

  public final WidgetContext context;

  public ZhihuItemHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.zhihu_item_parent_layout);
    // The parent layout is never handed to a helper, so it is put into the map here. numTv, by
    // contrast, reaches the map only through the call on the next line.
    views.put(R.id.zhihu_item_parent_layout, parentLayout);
    numTv = new RVTextView(context, R.id.num_tv);
    titleTv = ViewMapUtils.putTextAsText(views, R.id.num_tv, numTv, context, R.id.title_tv);
    hotNumTv = ViewMapUtils.putTextAsText(views, R.id.title_tv, titleTv, context, R.id.hot_num_tv);
    flagLayout = ViewMapUtils.putTextAsRelative(views, R.id.hot_num_tv, hotNumTv, context, R.id.flag_layout);
    flagImg = ViewMapHelper.putRelativeAsImage(views, R.id.flag_layout, flagLayout, context, R.id.flag_img);
    flagTv = ViewMapHelper.putImageAsText(views, R.id.flag_img, flagImg, context, R.id.flag_tv);
    // flagTv ends the chain and no later call receives it, so it needs its own put.
    views.put(R.id.flag_tv, flagTv);
  }

  public RVRelativeLayout parentLayout;
  public RVTextView numTv;
  public RVTextView titleTv;
  public RVTextView hotNumTv;
  public RVRelativeLayout flagLayout;
  public RVImageView flagImg;
  public RVTextView flagTv;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
