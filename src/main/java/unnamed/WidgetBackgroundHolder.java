/*
 * Builds the remote-view wrappers for a widget background: a frame container plus center-crop and
 * fit-center images. These are created in a chain through RViewMapUtils and recorded in an
 * id-to-view map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

public final class WidgetBackgroundHolder implements ContextHolder {

    public final WidgetContext context;
    public RVFrameLayout bgContainer;
    public RVImageView fitCenterImage;
    public RVImageView centerCropImage;



    public WidgetBackgroundHolder(WidgetContext context) {
        // The map is local to the constructor and is not kept in a field.
        HashMap viewMap = new HashMap<>();
        this.context = context;
        bgContainer = new RVFrameLayout(context, R.id.bg_container);
        // Each helper takes the previous view and its id, so the frame must exist before the
        // center-crop image, and that image before the fit-center one.
        centerCropImage = RViewMapUtils.putFrameAsImage(viewMap, R.id.bg_container, bgContainer, context, R.id.img_center_crop);
        fitCenterImage = RViewMapUtils.putImageAsImage(viewMap, R.id.img_center_crop, centerCropImage, context, R.id.img_fit_center);
        viewMap.put(R.id.img_fit_center, fitCenterImage);
    }

    @Override
    public WidgetContext getContext() {
        return context;
    }

}
