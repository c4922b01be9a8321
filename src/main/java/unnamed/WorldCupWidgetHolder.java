/*
 * Builds handles for a match widget, bound to the given WidgetContext. It covers a title and
 * refresh image, a team image and name on each side with their scores, the status and time texts,
 * and three text buttons under a top frame. One unbroken chain creates every view after the
 * parent, each call taking the previous view and its id. Reordering or dropping a middle line
 * breaks every call after it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WorldCupWidgetHolder implements ContextHolder {

  public final WidgetContext context;

  public WorldCupWidgetHolder(WidgetContext context) {
    this.context = context;
    // Each helper registers the given view under its id and creates the next one.
    HashMap views = new HashMap<>();
    parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
    wgtViewLayout = ViewMapHelper.putRelativeAsRelative(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
    square = ViewMapHelper.putRelativeAsImage(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
    bgLayout = ViewMapUtils.putImageAsFrame(views, R.id.square, square, context, R.id.bg_layout);
    worldCupNameTv = ViewMapUtils.putFrameAsText(views, R.id.bg_layout, bgLayout, context, R.id.world_cup_name_tv);
    // refreshBtn is an RVImageView despite its name, so code that sets it must use image calls
    // rather than text calls.
    refreshBtn = ViewMapUtils.putTextAsImage(views, R.id.world_cup_name_tv, worldCupNameTv, context, R.id.refresh_btn);
    leftTeamImg = ViewMapHelper.putImageAsImage(views, R.id.refresh_btn, refreshBtn, context, R.id.left_team_img);
    leftTeamNameTv = ViewMapHelper.putImageAsText(views, R.id.left_team_img, leftTeamImg, context, R.id.left_team_name_tv);
    // Each call pairs a view with its own id, here leftTeamNameTv with R.id.left_team_name_tv. A
    // pair copied from a neighbouring line would register the view under the wrong key.
    leftScoreTv = ViewMapUtils.putTextAsText(views, R.id.left_team_name_tv, leftTeamNameTv, context, R.id.left_score_tv);
    lineClampTv = ViewMapUtils.putTextAsText(views, R.id.left_score_tv, leftScoreTv, context, R.id.line_clamp_tv);
    statusTv = ViewMapUtils.putTextAsText(views, R.id.line_clamp_tv, lineClampTv, context, R.id.status_tv);
    timeTv = ViewMapUtils.putTextAsText(views, R.id.status_tv, statusTv, context, R.id.time_tv);
    rightScoreTv = ViewMapUtils.putTextAsText(views, R.id.time_tv, timeTv, context, R.id.right_score_tv);
    rightTeamImg = ViewMapUtils.putTextAsImage(views, R.id.right_score_tv, rightScoreTv, context, R.id.right_team_img);
    rightTeamNameTv = ViewMapHelper.putImageAsText(views, R.id.right_team_img, rightTeamImg, context, R.id.right_team_name_tv);
    // matchBtn, liveBtn and newsBtn are RVTextView instances, chained text-to-text in that order.
    matchBtn = ViewMapUtils.putTextAsText(views, R.id.right_team_name_tv, rightTeamNameTv, context, R.id.match_btn);
    liveBtn = ViewMapUtils.putTextAsText(views, R.id.match_btn, matchBtn, context, R.id.live_btn);
    newsBtn = ViewMapUtils.putTextAsText(views, R.id.live_btn, liveBtn, context, R.id.news_btn);
    wgtTopLayout = ViewMapHelper.putTextAsFrame(views, R.id.news_btn, newsBtn, context, R.id.wgt_top_layout);
    // wgtTopLayout ends the chain and no helper receives it, so it needs this put.
    views.put(R.id.wgt_top_layout, wgtTopLayout);
  }

  public RVRelativeLayout parentLayout;
  public RVRelativeLayout wgtViewLayout;
  public RVImageView square;
  public RVFrameLayout bgLayout;
  public RVTextView worldCupNameTv;
  public RVImageView refreshBtn;
  public RVImageView leftTeamImg;
  public RVTextView leftTeamNameTv;
  public RVTextView leftScoreTv;
  public RVTextView lineClampTv;
  public RVTextView statusTv;
  public RVTextView timeTv;
  public RVTextView rightScoreTv;
  public RVImageView rightTeamImg;
  public RVTextView rightTeamNameTv;
  public RVTextView matchBtn;
  public RVTextView liveBtn;
  public RVTextView newsBtn;
  public RVFrameLayout wgtTopLayout;

  @Override
  public final WidgetContext getContext() {
    return this.context;
  }
}
