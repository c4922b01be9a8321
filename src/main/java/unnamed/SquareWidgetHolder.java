/*
 * Builds handles for a card widget, bound to the given WidgetContext. It has a square background,
 * a header with icon, title and refresh button, a dividing line, a list, and an empty-state layout
 * with text under a top frame. Views come from two helper chains joined by views built directly
 * with new. A line that feeds the next call must stay ahead of it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class SquareWidgetHolder implements ContextHolder {

  public final WidgetContext context;

  public SquareWidgetHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = ViewMapHelper.putRelativeAsRelative(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    square = ViewMapHelper.putRelativeAsImage(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
    bgLayout = ViewMapUtils.putImageAsFrame(views, R.id.square, square, context, R.id.bg_layout);
    // The frame passes its view on as a relative layout for the header, which then yields the icon
    // image and, on the following line, the title.
    actionLayout = ViewMapUtils.putFrameAsRelative(views, R.id.bg_layout, bgLayout, context, R.id.action_layout);
    iconImg = ViewMapHelper.putRelativeAsImage(views, R.id.action_layout, actionLayout, context, R.id.icon_img);
    titleTv = ViewMapHelper.putImageAsText(views, R.id.icon_img, iconImg, context, R.id.title_tv);
    // titleTv ends the first chain, so it is put directly.
    views.put(R.id.title_tv, titleTv);
    // The refresh button, divider and list are each built with new and put on their own, since no
    // helper call creates or receives them.
    refreshDataBtn = new RVImageButton(context, R.id.refresh_data_btn);
    views.put(R.id.refresh_data_btn, refreshDataBtn);
    dividingLine = new RVFrameLayout(context, R.id.dividing_line);
    views.put(R.id.dividing_line, dividingLine);
    list = new RVListView(context, R.id.list);
    views.put(R.id.list, list);
    // emptyLayout is not put here; it starts the second chain and is registered through the call
    // on the next line.
    emptyLayout = new RVLinearLayout(context, R.id.empty_layout);
    emptyTv = ViewMapUtils.putLinearAsText(views, R.id.empty_layout, emptyLayout, context, R.id.empty_tv);
    wgtTopLayout = ViewMapHelper.putTextAsFrame(views, R.id.empty_tv, emptyTv, context, R.id.wgt_top_layout);
    // wgtTopLayout closes the second chain and is the last view built, so it is put explicitly.
    views.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView square;
  public RVFrameLayout bgLayout;
  public RVRelativeLayout actionLayout;
  public RVImageView iconImg;
  public RVTextView titleTv;
  public RVImageButton refreshDataBtn;
  public RVFrameLayout dividingLine;
  public RVListView list;
  public RVLinearLayout emptyLayout;
  public RVTextView emptyTv;
  public RVFrameLayout wgtTopLayout;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
