package unnamed;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.Map;

/** The view-map helper {@link ViewFinder#putImageKeyAsFrame} under the name the picture widget uses. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static RVFrameLayout putAndFind(int key, Map<Integer, ? super RVImageView> map, RVImageView imageView,
                                           WidgetContext context, int viewId) {
        return ViewFinder.putImageKeyAsFrame(key, map, imageView, context, viewId);
    }
}
