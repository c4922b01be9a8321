/*
 * Holds handles for a history list widget. The parent, view layout, square image and background
 * frame come from a helper chain. An embedded HistoryItemView, the list itself and a top frame are
 * made directly. After the item view is constructed, its root is replaced by one bound to
 * R.id.empty.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class HistoryListWidget implements ContextHolder{
    public final WidgetContext context;

    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView square;
    public RVFrameLayout bgLayout;
    public HistoryItemView historyItem;
    public RVListView historyList;
    public RVFrameLayout wgtTopLayout;

    public HistoryListWidget(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(vm, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = RemoteViewBuilder.putRelativeAsImage(vm, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = RemoteViewFactory.putImageAsFrame(vm, R.id.square, square, context, R.id.bg_layout);
        vm.put(R.id.bg_layout, bgLayout);
        historyItem = new HistoryItemView(context);
        // This runs after HistoryItemView's constructor, so the row views built there were derived
        // from its original item_parent_layout root, not from this replacement.
        historyItem.itemParentLayout = new RVLinearLayout(context, R.id.empty);
        historyList = new RVListView(context, R.id.history_list);
        vm.put(R.id.history_list, historyList);
        wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
        vm.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
