/*
 * Builds handles for a frame widget whose image sits between a top and a bottom frame layout,
 * bound to the given WidgetContext. topLayout feeds a helper that yields img, which feeds one that
 * yields bottomLayout.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

public final class PlainFrameWidgetHolder implements ContextHolder {

  public final WidgetContext context;

  public PlainFrameWidgetHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    topLayout = new RVFrameLayout(context, R.id.top_layout);
    img = ViewMapHelper.putFrameAsImage(views, R.id.top_layout, topLayout, context, R.id.img);
    bottomLayout = ViewMapUtils.putImageAsFrame(views, R.id.img, img, context, R.id.bottom_layout);
    // bottomLayout ends the chain, so it is registered here rather than by a helper.
    views.put(R.id.bottom_layout, bottomLayout);
  }

  public RVFrameLayout topLayout;
  public RVImageView img;
  public RVFrameLayout bottomLayout;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
