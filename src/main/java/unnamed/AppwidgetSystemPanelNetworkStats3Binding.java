/*
 * Wraps the views of one RemoteViews layout as typed handles, each built on the same WidgetContext
 * with its view id. The field names do not follow the ids: clickArea is parent_layout, rootLayout
 * is wgt_view_layout, statusLayout is an image view on square, container is bg_layout, upperText
 * is value_tv and lowerText is unit_tv.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The views of the monthly mobile data widget ({@code appwidget_system_panel_network_stats_3}); the bar is a child of {@code weightLayout} weighted 0.1 against its weight sum. */
public final class AppwidgetSystemPanelNetworkStats3Binding implements ContextHolder {
    public final WidgetContext root;
    public final RVRelativeLayout clickArea;
    public final RVRelativeLayout rootLayout;
    public final RVImageView statusLayout;
    public final RVFrameLayout container;
    public final RVTextView titleText;
    public final RVTextView upperText;
    public final RVTextView lowerText;
    public final RVTextView summaryText;
    public final RVImageView icon1;
    public final RVImageView icon2;
    public final RVLinearLayout weightLayout;

    public AppwidgetSystemPanelNetworkStats3Binding(WidgetContext context) {
        // The context is kept as root. Both getContext and getRemoteViews return it, so the two
        // always give the same object.
        root = context;
        clickArea = new RVRelativeLayout(context, R.id.parent_layout);
        rootLayout = new RVRelativeLayout(context, R.id.wgt_view_layout);
        statusLayout = new RVImageView(context, R.id.square);
        container = new RVFrameLayout(context, R.id.bg_layout);
        titleText = new RVTextView(context, R.id.title_tv);
        upperText = new RVTextView(context, R.id.value_tv);
        lowerText = new RVTextView(context, R.id.unit_tv);
        summaryText = new RVTextView(context, R.id.summary_tv);
        icon1 = new RVImageView(context, R.id.icon_1_img);
        icon2 = new RVImageView(context, R.id.icon_2_img);
        weightLayout = new RVLinearLayout(context, R.id.progress_layout);
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }

    /** The layout's RemoteViews. */
    public WidgetContext getRemoteViews() {
        return root;
    }
}
