/*
 * Holds the remote-view wrappers for a lunar day cell: a frame root, a background image, a day
 * text and a lunar text. The constructor builds them as one chain keyed by R.id values, and
 * getContext returns the context given at construction.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class LunarDayHolder implements ContextHolder {

    public final WidgetContext context;

    public LunarDayHolder(WidgetContext mContext) {
        HashMap map = new HashMap<>();
        this.context = mContext;

        // Each line below reads the field set on the line before it, so the order must stay as
        // written.
        this.parentLayout = new RVFrameLayout(mContext, R.id.parent_layout);

        // each helper stores the previous view under its id and creates the next one
        this.calendarDayBgImg = RemoteViewBuilder.putFrameAsImage(map, R.id.parent_layout, parentLayout, mContext, R.id.calendar_day_bg_img);
        this.calendarDayTv = RemoteViewBuilder.putImageAsText(map, R.id.calendar_day_bg_img, calendarDayBgImg, mContext, R.id.calendar_day_tv);
        this.lunarTv = RemoteViewFactory.putTextAsText(map, R.id.calendar_day_tv, calendarDayTv, mContext, R.id.lunar_tv);

        // lunarTv ends the chain and is passed to no helper, so it is stored explicitly.
        map.put(R.id.lunar_tv, lunarTv);
    }

    public RVFrameLayout parentLayout;
    public RVImageView calendarDayBgImg;
    public RVTextView calendarDayTv;
    public RVTextView lunarTv;

    @Override
    public WidgetContext getContext() {
        return context;
    }
}
