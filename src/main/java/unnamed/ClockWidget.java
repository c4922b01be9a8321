/*
 * Holds handles for a clock widget layout: a parent, a view layout, a square image, a background
 * frame, four text clocks and a top frame. The first four come from a helper chain in which each
 * call gets the previous view. From hourTc on, every handle is made with new and put into the
 * local map under its own id, so those views do not depend on each other.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;

import java.util.HashMap;

public final class ClockWidget implements ContextHolder{
    public final WidgetContext context;

    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView square;
    public RVFrameLayout bgLayout;
    public RVTextClock hourTc;
    public RVTextClock fenTc;
    public RVTextClock weekTc;
    public RVTextClock dateTc;
    public RVFrameLayout wgtTopLayout;

    public ClockWidget(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(vm, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = RemoteViewBuilder.putRelativeAsImage(vm, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = RemoteViewFactory.putImageAsFrame(vm, R.id.square, square, context, R.id.bg_layout);
        // bgLayout ends the helper chain, so it is put into the map here before the independent
        // views follow.
        vm.put(R.id.bg_layout, bgLayout);
        hourTc = new RVTextClock(context, R.id.hour_tc);
        vm.put(R.id.hour_tc, hourTc);
        fenTc = new RVTextClock(context, R.id.fen_tc);
        vm.put(R.id.fen_tc, fenTc);
        weekTc = new RVTextClock(context, R.id.week_tc);
        vm.put(R.id.week_tc, weekTc);
        dateTc = new RVTextClock(context, R.id.date_tc);
        vm.put(R.id.date_tc, dateTc);
        wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
        vm.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
