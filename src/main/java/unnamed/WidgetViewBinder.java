/*
 * Gives the weather widget's code one typed wrapper per view id of its layout, all made once in
 * the constructor over the same WidgetContext. Callers reach a view through its field instead of
 * passing ids. getContext and getRemoteViews both hand back that one context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The views of the 2x2 weather widget ({@code appwidget_weather_style_1}). */
public final class WidgetViewBinder implements ContextHolder {
    /**
     * The context each wrapper below was built with; both getters return this same object.
     */
    public final WidgetContext root;
    public final RVRelativeLayout relativeRoot;
    public final RVRelativeLayout gravityLayout;
    public final RVImageView squareView;
    public final RVFrameLayout bgLayout;
    public final RVTextView curTemTv;
    public final RVTextView curWeaTv;
    public final RVImageView weatherIconImg;
    public final RVTextView curInfoTv;
    public final RVTextView updateTimeTv;
    public final RVImageView airFlagBg;
    public final RVTextView airFlagTv;
    public final RVTextView cityNameTv;

    /**
     * Every field is final and set here, so a binder is complete as soon as it exists; the ids
     * come from the app's generated R class.
     */
    public WidgetViewBinder(WidgetContext context) {
        root = context;
        relativeRoot = new RVRelativeLayout(context, R.id.parent_layout);
        gravityLayout = new RVRelativeLayout(context, R.id.wgt_view_layout);
        squareView = new RVImageView(context, R.id.square);
        bgLayout = new RVFrameLayout(context, R.id.bg_layout);
        curTemTv = new RVTextView(context, R.id.cur_tem_tv);
        curWeaTv = new RVTextView(context, R.id.cur_wea_tv);
        weatherIconImg = new RVImageView(context, R.id.weather_icon_img);
        curInfoTv = new RVTextView(context, R.id.cur_info_tv);
        updateTimeTv = new RVTextView(context, R.id.update_time_tv);
        airFlagBg = new RVImageView(context, R.id.air_flag_bg_img);
        airFlagTv = new RVTextView(context, R.id.air_flag_tv);
        cityNameTv = new RVTextView(context, R.id.city_name_tv);
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }

    /** The layout's RemoteViews. */
    public WidgetContext getRemoteViews() {
        // Same object as getContext, under a second name for callers that ask for the remote
        // views.
        return root;
    }
}
