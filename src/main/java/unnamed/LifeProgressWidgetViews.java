/*
 * Holds handles for a progress widget with four rows (life, year, month and day), plus top, bottom
 * and outer frames. Each row is made of a progress bar, a title text and a value text. After the
 * shared helper chain ends at bgLayout, the life, year and month rows follow the same steps: the
 * bar is made with new and mapped, the title is made with new, and the value text is derived from
 * the title by a helper and then mapped. The day row differs: dayTv is not mapped and instead
 * starts a second chain through topLayout and bottomLayout to wgtTopLayout.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class LifeProgressWidgetViews implements ContextHolder{
    public final WidgetContext context;

    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView square;
    public RVFrameLayout bgLayout;
    public RVProgressBar lifeProgressPb;
    public RVTextView lifeTitleTv;
    public RVTextView lifeTv;
    public RVProgressBar yearProgressPb;
    public RVTextView yearTitleTv;
    public RVTextView yearTv;
    public RVProgressBar monthProgressPb;
    public RVTextView monthTitleTv;
    public RVTextView monthTv;
    public RVProgressBar dayProgressPb;
    public RVTextView dayTitleTv;
    public RVTextView dayTv;
    public RVFrameLayout topLayout;
    public RVFrameLayout bottomLayout;
    public RVFrameLayout wgtTopLayout;

    public LifeProgressWidgetViews(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(vm, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = RemoteViewBuilder.putRelativeAsImage(vm, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = RemoteViewFactory.putImageAsFrame(vm, R.id.square, square, context, R.id.bg_layout);
        vm.put(R.id.bg_layout, bgLayout);
        lifeProgressPb = new RVProgressBar(context, R.id.life_progress_pb);
        vm.put(R.id.life_progress_pb, lifeProgressPb);
        // The title text is made with new but is not put into the map here. It is only handed to
        // the helper that derives the value text.
        lifeTitleTv = new RVTextView(context, R.id.life_title_tv);
        lifeTv = RemoteViewFactory.putTextAsText(vm, R.id.life_title_tv, lifeTitleTv, context, R.id.life_tv);
        // No later call is given lifeTv, so it is mapped here. The same holds for yearTv and
        // monthTv.
        vm.put(R.id.life_tv, lifeTv);
        yearProgressPb = new RVProgressBar(context, R.id.year_progress_pb);
        vm.put(R.id.year_progress_pb, yearProgressPb);
        yearTitleTv = new RVTextView(context, R.id.year_title_tv);
        yearTv = RemoteViewFactory.putTextAsText(vm, R.id.year_title_tv, yearTitleTv, context, R.id.year_tv);
        vm.put(R.id.year_tv, yearTv);
        monthProgressPb = new RVProgressBar(context, R.id.month_progress_pb);
        vm.put(R.id.month_progress_pb, monthProgressPb);
        monthTitleTv = new RVTextView(context, R.id.month_title_tv);
        monthTv = RemoteViewFactory.putTextAsText(vm, R.id.month_title_tv, monthTitleTv, context, R.id.month_tv);
        vm.put(R.id.month_tv, monthTv);
        dayProgressPb = new RVProgressBar(context, R.id.day_progress_pb);
        vm.put(R.id.day_progress_pb, dayProgressPb);
        dayTitleTv = new RVTextView(context, R.id.day_title_tv);
        dayTv = RemoteViewFactory.putTextAsText(vm, R.id.day_title_tv, dayTitleTv, context, R.id.day_tv);
        // Unlike the other value texts, dayTv is not put into the map. It is passed on as the
        // start of the chain that builds the three frames.
        topLayout = RemoteViewBuilder.putTextAsFrame(vm, R.id.day_tv, dayTv, context, R.id.top_layout);
        bottomLayout = RemoteViewFactory.putFrameAsFrame(vm, R.id.top_layout, topLayout, context, R.id.bottom_layout);
        // wgtTopLayout is derived from bottomLayout, which is derived from topLayout, so the three
        // frames must be created in this order.
        wgtTopLayout = RemoteViewFactory.putFrameAsFrame(vm, R.id.bottom_layout, bottomLayout, context, R.id.wgt_top_layout);
        vm.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }

    /** The layout's RemoteViews (the widget's name for {@link #context}). */
    public WidgetContext getRemoteViews() {
        // Returns the same object as getContext.
        return context;
    }
}
