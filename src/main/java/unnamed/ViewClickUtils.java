package unnamed;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

/** The click helper {@link RemoteViewBuilder#bindRelativeClick} under the name the weather widget uses. */
public final class ViewClickUtils {
    private ViewClickUtils() {
    }

    public static void bindRelativeClick(RVRelativeLayout layout) {
        RemoteViewBuilder.bindRelativeClick(layout);
    }
}
