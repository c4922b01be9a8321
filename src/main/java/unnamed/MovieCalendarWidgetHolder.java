/*
 * Builds handles for a calendar widget: a background frame with two images, a content column with
 * two clocks and a lunar text, movie title, rating and text views, and top and empty frames. All
 * of them are bound to the given WidgetContext. Most views come from one chain where each helper
 * takes the previous view, so moving a line ahead of the one that creates its input would pass
 * null. getContext returns the context stored here.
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

public final class MovieCalendarWidgetHolder implements ContextHolder {

  public final WidgetContext context;

  public MovieCalendarWidgetHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    // Each call passes the previous view together with that view's own id, for example
    // parentLayout with R.id.parent_layout. A mismatched pair would file the view under another
    // view's key.
    wgtViewLayout = ViewMapHelper.putRelativeAsRelative(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    bgLayout = ViewMapUtils.putRelativeAsFrame(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
    shape = ViewMapHelper.putFrameAsImage(views, R.id.bg_layout, bgLayout, context, R.id.shape);
    movImg = ViewMapHelper.putImageAsImage(views, R.id.shape, shape, context, R.id.mov_img);
    contextLayout = ViewMapUtils.putImageAsLinear(views, R.id.mov_img, movImg, context, R.id.context_layout);
    // contextLayout ends the first chain, so it is put directly. From here, wrapTime and the two
    // RVTextClock views are built with new and put on their own, outside any chain.
    views.put(R.id.context_layout, contextLayout);
    wrapTime = new RVLinearLayout(context, R.id.wrap_time);
    views.put(R.id.wrap_time, wrapTime);
    dTv = new RVTextClock(context, R.id.d_tv);
    views.put(R.id.d_tv, dTv);
    detailTv = new RVTextClock(context, R.id.detail_tv);
    views.put(R.id.detail_tv, detailTv);
    // Unlike the views just above it, lunarTv is not put here, because it opens a second chain and
    // is registered by the call on the next line.
    lunarTv = new RVTextView(context, R.id.lunar_tv);
    movTitle = ViewMapUtils.putTextAsText(views, R.id.lunar_tv, lunarTv, context, R.id.mov_title);
    movRatingWrap = ViewMapUtils.putTextAsLinear(views, R.id.mov_title, movTitle, context, R.id.mov_rating_wrap);
    movRating = ViewMapUtils.putLinearAsText(views, R.id.mov_rating_wrap, movRatingWrap, context, R.id.mov_rating);
    movTxt = ViewMapUtils.putTextAsText(views, R.id.mov_rating, movRating, context, R.id.mov_txt);
    emptyLayout = ViewMapHelper.putTextAsFrame(views, R.id.mov_txt, movTxt, context, R.id.empty_layout);
    wgtTopLayout = ViewMapUtils.putFrameLayout(views, R.id.empty_layout, emptyLayout, context, R.id.wgt_top_layout);
    // wgtTopLayout is the last view created and no helper receives it, so it is put explicitly.
    views.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVFrameLayout bgLayout;
  public RVImageView shape;
  public RVImageView movImg;
  public RVLinearLayout contextLayout;
  public RVLinearLayout wrapTime;
  public RVTextClock dTv;
  public RVTextClock detailTv;
  public RVTextView lunarTv;
  public RVTextView movTitle;
  public RVLinearLayout movRatingWrap;
  public RVTextView movRating;
  public RVTextView movTxt;
  public RVFrameLayout emptyLayout;
  public RVFrameLayout wgtTopLayout;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
