/*
 * Holds handles for one row of a history list. The row has a date text, an icon area with
 * start-line, round-marker, icon and end-line images, and a title. All are built in one helper
 * chain rooted at itemParentLayout, the only view created with new. The title, as the end of the
 * chain, is the single entry this class puts into the map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class HistoryItemView implements ContextHolder{
    public final WidgetContext context;

    public RVLinearLayout itemParentLayout;
    public RVTextView historyDateTv;
    public RVLinearLayout historyIconLayout;
    public RVImageView lineStartImg;
    public RVImageView roundImg;
    public RVImageView historyIconImg;
    public RVImageView lineEndImg;
    public RVTextView historyTitle;

    public HistoryItemView(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        itemParentLayout = new RVLinearLayout(context, R.id.item_parent_layout);
        historyDateTv = RemoteViewFactory.putLinearAsText(vm, R.id.item_parent_layout, itemParentLayout, context, R.id.history_date_tv);
        historyIconLayout = RemoteViewFactory.putTextAsLinear(vm, R.id.history_date_tv, historyDateTv, context, R.id.history_icon_layout);
        lineStartImg = RemoteViewFactory.putLinearAsImage(vm, R.id.history_icon_layout, historyIconLayout, context, R.id.line_start_img);
        // The three putImageKeyAsImage calls each pass the previous image, so roundImg,
        // historyIconImg and lineEndImg form a fixed sequence after lineStartImg.
        roundImg = RemoteViewBuilder.putImageKeyAsImage(vm, R.id.line_start_img, lineStartImg, context, R.id.round_img);
        historyIconImg = RemoteViewBuilder.putImageKeyAsImage(vm, R.id.round_img, roundImg, context, R.id.history_icon_img);
        lineEndImg = RemoteViewBuilder.putImageKeyAsImage(vm, R.id.history_icon_img, historyIconImg, context, R.id.line_end_img);
        historyTitle = RemoteViewBuilder.putImageAsText(vm, R.id.line_end_img, lineEndImg, context, R.id.history_title);
        vm.put(R.id.history_title, historyTitle);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
