/*
 * Holds handles for a text widget with a centre, a left and a right content text inside a
 * background frame. The constructor runs one unbroken helper chain from parentLayout to
 * wgtTopLayout. Each call receives the map, the previous view's id and object, the context and the
 * next id. Only the final top frame is then put into the map here.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ContentTextWidget implements ContextHolder{
    public final WidgetContext context;

    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView square;
    public RVFrameLayout bgLayout;
    public RVTextView contentTv;
    public RVTextView contentTvLeft;
    public RVTextView contentTvRight;
    public RVFrameLayout wgtTopLayout;

    public ContentTextWidget(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(vm, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = RemoteViewBuilder.putRelativeAsImage(vm, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = RemoteViewFactory.putImageAsFrame(vm, R.id.square, square, context, R.id.bg_layout);
        contentTv = RemoteViewFactory.putFrameAsText(vm, R.id.bg_layout, bgLayout, context, R.id.content_tv);
        // contentTvLeft is derived from contentTv, and contentTvRight from contentTvLeft, so
        // reordering these lines changes which view each is built from.
        contentTvLeft = RemoteViewFactory.putTextAsText(vm, R.id.content_tv, contentTv, context, R.id.content_tv_left);
        contentTvRight = RemoteViewFactory.putTextAsText(vm, R.id.content_tv_left, contentTvLeft, context, R.id.content_tv_right);
        wgtTopLayout = RemoteViewBuilder.putTextAsFrame(vm, R.id.content_tv_right, contentTvRight, context, R.id.wgt_top_layout);
        vm.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
