/*
 * Binds the three views of one forecast-day RemoteViews layout. create builds a WidgetContext over
 * the item layout, and the constructor pairs the date, icon and temperature ids with it, so every
 * view writes into that one context, which getContext hands back.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** One day of the weather forecast ({@code appwidget_weather_style_3_item}). */
public final class ForecastItemBinding implements ContextHolder {
    public final WidgetContext root;
    public final RVTextView dateText;
    public final RVImageView icon;
    public final RVTextView tempText;

    /**
     * Nothing is inflated here; each id is only paired with the given context, so the context
     * should come from a layout holding date_tv, icon_img and temp_tv, as create's does.
     */
    public ForecastItemBinding(WidgetContext context) {
        root = context;
        dateText = new RVTextView(context, R.id.date_tv);
        icon = new RVImageView(context, R.id.icon_img);
        tempText = new RVTextView(context, R.id.temp_tv);
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }

    /** A new forecast day. */
    public static ForecastItemBinding create(WidgetResources res) {
        return new ForecastItemBinding(new WidgetContext(res, R.layout.appwidget_weather_style_3_item));
    }
}
