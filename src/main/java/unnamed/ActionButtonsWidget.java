/*
 * Builds typed handles for a layout that has a frame parent, a background image and two buttons.
 * Each handle is bound to the shared WidgetContext by its R.id. The background image comes from a
 * helper call, and the other views are made with new and keyed in a local map by their ids.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

public final class ActionButtonsWidget implements ContextHolder{
    public final WidgetContext context;

    public RVFrameLayout parentLayout;
    public RVImageView bgImg;
    public RVButton addBtn;
    public RVButton refreshBtn;

    public ActionButtonsWidget(WidgetContext context){
        HashMap vm = new HashMap<>();
        this.context = context;

        parentLayout = new RVFrameLayout(context, R.id.parent_layout);
        // bgImg is the only view here obtained from a helper. The helper is given the map, the
        // parent's id and object, the context, and the image's own id.
        bgImg = RemoteViewBuilder.putFrameAsImage(vm, R.id.parent_layout, parentLayout, context, R.id.bg_img);
        vm.put(R.id.bg_img, bgImg);
        addBtn = new RVButton(context, R.id.add_btn);
        vm.put(R.id.add_btn, addBtn);
        refreshBtn = new RVButton(context, R.id.refresh_btn);
        vm.put(R.id.refresh_btn, refreshBtn);
    }
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
