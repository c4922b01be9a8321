/*
 * Holds handles for a target list widget: a parent, a view layout and a square image from a helper
 * chain, plus a list view, an embedded ActionButtonsWidget and a top frame. The chain stops at the
 * square image, which is put into the map directly, and no background frame is built.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class TargetListWidget implements ContextHolder{
    public final WidgetContext context;

    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView square;
    public RVListView targetList;
    public ActionButtonsWidget actionButtons;
    public RVFrameLayout wgtTopLayout;

    public TargetListWidget(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(vm, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = RemoteViewBuilder.putRelativeAsImage(vm, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        vm.put(R.id.square, square);
        targetList = new RVListView(context, R.id.target_list);
        vm.put(R.id.target_list, targetList);
        actionButtons = new ActionButtonsWidget(context);
        // Replaces the button group's root after its constructor has already derived bgImg from
        // the original parent_layout view.
        actionButtons.parentLayout = new RVFrameLayout(context, R.id.empty);
        wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
        vm.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
