/*
 * Exposes typed handles for a calendar widget layout. It has nested parent and view layouts, a
 * square image, a background frame, a header with title, number and unit texts, seven weekday
 * texts, a calendar grid and a top frame. The constructor builds them as one chain in which each
 * helper call receives the view created just before it (its id and object), along with the context
 * and the next id. So the order of the statements fixes which view each one is derived from. Only
 * the last view, wgtTopLayout, is put into the map by this class itself.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarWidget implements ContextHolder{
    public final WidgetContext context;

    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView square;
    public RVFrameLayout bgLayout;
    public RVLinearLayout topLayout;
    public RVTextView curTitleTv;
    public RVTextView curNumTv;
    public RVTextView curNumUnitTv;
    public RVLinearLayout weekLayout;
    public RVTextView week1Tv;
    public RVTextView week2Tv;
    public RVTextView week3Tv;
    public RVTextView week4Tv;
    public RVTextView week5Tv;
    public RVTextView week6Tv;
    public RVTextView week7Tv;
    public RVLinearLayout calendarLayout;
    public RVFrameLayout wgtTopLayout;

    public CalendarWidget(WidgetContext context){
        // Raw map keyed by R.id values. The same instance is passed to every helper call below.
        HashMap vm = new HashMap<>();
        this.context = context;

        // Root of the chain, and the only view in this constructor made with new.
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        // Calls alternate between RemoteViewBuilder and RemoteViewFactory. Each method name states
        // the kind of the previous view and of the returned one; for example, putImageAsFrame
        // takes the square image and returns the background frame.
        wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(vm, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = RemoteViewBuilder.putRelativeAsImage(vm, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = RemoteViewFactory.putImageAsFrame(vm, R.id.square, square, context, R.id.bg_layout);
        topLayout = RemoteViewFactory.putFrameAsLinear(vm, R.id.bg_layout, bgLayout, context, R.id.top_layout);
        curTitleTv = RemoteViewFactory.putLinearAsText(vm, R.id.top_layout, topLayout, context, R.id.cur_title_tv);
        curNumTv = RemoteViewFactory.putTextAsText(vm, R.id.cur_title_tv, curTitleTv, context, R.id.cur_num_tv);
        curNumUnitTv = RemoteViewFactory.putTextAsText(vm, R.id.cur_num_tv, curNumTv, context, R.id.cur_num_unit_tv);
        weekLayout = RemoteViewFactory.putTextAsLinear(vm, R.id.cur_num_unit_tv, curNumUnitTv, context, R.id.week_layout);
        // The weekday texts continue the chain. week1Tv is derived from weekLayout, and each later
        // day is passed the one before it, so week7Tv sits behind all six earlier ones.
        week1Tv = RemoteViewFactory.putLinearAsText(vm, R.id.week_layout, weekLayout, context, R.id.week_1_tv);
        week2Tv = RemoteViewFactory.putTextAsText(vm, R.id.week_1_tv, week1Tv, context, R.id.week_2_tv);
        week3Tv = RemoteViewFactory.putTextAsText(vm, R.id.week_2_tv, week2Tv, context, R.id.week_3_tv);
        week4Tv = RemoteViewFactory.putTextAsText(vm, R.id.week_3_tv, week3Tv, context, R.id.week_4_tv);
        week5Tv = RemoteViewFactory.putTextAsText(vm, R.id.week_4_tv, week4Tv, context, R.id.week_5_tv);
        week6Tv = RemoteViewFactory.putTextAsText(vm, R.id.week_5_tv, week5Tv, context, R.id.week_6_tv);
        week7Tv = RemoteViewFactory.putTextAsText(vm, R.id.week_6_tv, week6Tv, context, R.id.week_7_tv);
        // calendarLayout is derived from week7Tv, not from weekLayout, because each step receives
        // only the view of the statement before it.
        calendarLayout = RemoteViewFactory.putTextAsLinear(vm, R.id.week_7_tv, week7Tv, context, R.id.calendar_layout);
        wgtTopLayout = RemoteViewFactory.putLinearAsFrame(vm, R.id.calendar_layout, calendarLayout, context, R.id.wgt_top_layout);
        // The final view is not handed to any further helper, so it is the one entry this
        // constructor adds to the map directly.
        vm.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
