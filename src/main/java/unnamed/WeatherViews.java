/*
 * Binds each view id of the forecast weather layout to a typed wrapper over one shared
 * WidgetContext, so a renderer reaches every area through a named final field instead of raw ids.
 * getContext and getRemoteViews both hand back that same context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The views of the 4x2 weather widget with the forecast ({@code appwidget_weather_style_3}): the time area, the weather area and the forecast area ({@code future_area_layout}) take their own clicks. */
public final class WeatherViews implements ContextHolder {
    public final WidgetContext root;
    public final RVRelativeLayout rootLayout;
    public final RVFrameLayout backgroundContainer;
    public final RVLinearLayout timeAreaLayout;
    public final RVTextView largeText;
    public final RVLinearLayout weatherAreaLayout;
    public final RVTextView tempText;
    public final RVImageView uvIcon;
    public final RVTextView uvText;
    public final RVImageView humidityIcon;
    public final RVTextView humidityText;
    public final RVLinearLayout forecastContainer;

    /**
     * All eleven wrappers are built over the context given here, so every field works on the one
     * object that getContext and getRemoteViews return.
     */
    public WeatherViews(WidgetContext context) {
        root = context;
        rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
        backgroundContainer = new RVFrameLayout(context, R.id.bg_layout);
        timeAreaLayout = new RVLinearLayout(context, R.id.time_area_layout);
        largeText = new RVTextView(context, R.id.large_tv);
        weatherAreaLayout = new RVLinearLayout(context, R.id.weather_area_layout);
        tempText = new RVTextView(context, R.id.temp_tv);
        uvIcon = new RVImageView(context, R.id.uv_img);
        uvText = new RVTextView(context, R.id.uv_tv);
        humidityIcon = new RVImageView(context, R.id.humidity_img);
        humidityText = new RVTextView(context, R.id.humidity_tv);
        // forecastContainer wraps future_area_layout, the forecast area that takes its own clicks.
        forecastContainer = new RVLinearLayout(context, R.id.future_area_layout);
    }

    /**
     * Satisfies ContextHolder with the context passed to the constructor.
     */
    @Override
    public WidgetContext getContext() {
        return root;
    }

    /** The layout's RemoteViews. */
    public WidgetContext getRemoteViews() {
        // Returns the same object as getContext; the two names are one accessor.
        return root;
    }
}
