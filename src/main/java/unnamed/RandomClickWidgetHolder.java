/*
 * Builds handles for a widget with an image and three nested frame layouts above it, each bound to
 * the given WidgetContext. The views come from one chain where each helper takes the view made
 * before it. getContext returns the context stored here.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class RandomClickWidgetHolder implements ContextHolder {

  public final WidgetContext context;

  public RandomClickWidgetHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    // The parent layout uses the platform id android.R.id.background rather than an app id. The
    // next call therefore pairs parentLayout with that same platform id, and the two must be
    // changed together.
    parentLayout = new RVRelativeLayout(context, android.R.id.background);
    wgtViewLayout = ViewMapHelper.putRelativeAsRelative(views, android.R.id.background, parentLayout, context, R.id.wgt_view_layout);
    imgView = ViewMapHelper.putRelativeAsImage(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.img_view);
    randomClickLayout = ViewMapUtils.putImageAsFrame(views, R.id.img_view, imgView, context, R.id.random_click_layout);
    // Two frame-to-frame calls in a row: randomClickLayout yields clickLayout, which in turn
    // yields wgtTopLayout.
    clickLayout = ViewMapUtils.putFrameLayout(views, R.id.random_click_layout, randomClickLayout, context, R.id.click_layout);
    wgtTopLayout = ViewMapUtils.putFrameLayout(views, R.id.click_layout, clickLayout, context, R.id.wgt_top_layout);
    // wgtTopLayout is the last view made and no helper receives it, so it is put explicitly.
    views.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView imgView;
  public RVFrameLayout randomClickLayout;
  public RVFrameLayout clickLayout;
  public RVFrameLayout wgtTopLayout;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
