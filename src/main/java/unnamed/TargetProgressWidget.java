/*
 * Holds handles for a target progress card under a frame parent. The card has a background image,
 * title and finish texts, five colored progress bars, an encourage icon with its text, and a
 * progress text. Two short helper chains run here: parent to background image to title to finish
 * text, and encourage icon to encourage text to progress text. The end of each chain is put into
 * the map, and the five bars are made with new and mapped in between.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class TargetProgressWidget implements ContextHolder{
    public final WidgetContext context;

    public RVFrameLayout parentLayout;
    public RVImageView bgImg;
    public RVTextView targetTitleTv;
    public RVTextView finishTv;
    public RVProgressBar tealProgressBar;
    public RVProgressBar blueProgressBar;
    public RVProgressBar redProgressBar;
    public RVProgressBar whiteProgressBar;
    public RVProgressBar greyProgressBar;
    public RVImageView encourageIconImg;
    public RVTextView encourageTv;
    public RVTextView progressTv;

    public TargetProgressWidget(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        parentLayout = new RVFrameLayout(context, R.id.parent_layout);
        // The background image is derived from the parent frame and in turn feeds the title text,
        // so these lines must stay in order.
        bgImg = RemoteViewBuilder.putFrameAsImage(vm, R.id.parent_layout, parentLayout, context, R.id.bg_img);
        targetTitleTv = RemoteViewBuilder.putImageAsText(vm, R.id.bg_img, bgImg, context, R.id.target_title_tv);
        finishTv = RemoteViewFactory.putTextAsText(vm, R.id.target_title_tv, targetTitleTv, context, R.id.finish_tv);
        vm.put(R.id.finish_tv, finishTv);
        tealProgressBar = new RVProgressBar(context, R.id.teal_progress_bar);
        vm.put(R.id.teal_progress_bar, tealProgressBar);
        blueProgressBar = new RVProgressBar(context, R.id.blue_progress_bar);
        vm.put(R.id.blue_progress_bar, blueProgressBar);
        redProgressBar = new RVProgressBar(context, R.id.red_progress_bar);
        vm.put(R.id.red_progress_bar, redProgressBar);
        whiteProgressBar = new RVProgressBar(context, R.id.white_progress_bar);
        vm.put(R.id.white_progress_bar, whiteProgressBar);
        greyProgressBar = new RVProgressBar(context, R.id.grey_progress_bar);
        vm.put(R.id.grey_progress_bar, greyProgressBar);
        // The icon is made with new and only handed to the helper, so this constructor gives it no
        // map entry of its own.
        encourageIconImg = new RVImageView(context, R.id.encourage_icon_img);
        encourageTv = RemoteViewBuilder.putImageAsText(vm, R.id.encourage_icon_img, encourageIconImg, context, R.id.encourage_tv);
        progressTv = RemoteViewFactory.putTextAsText(vm, R.id.encourage_tv, encourageTv, context, R.id.progress_tv);
        vm.put(R.id.progress_tv, progressTv);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
