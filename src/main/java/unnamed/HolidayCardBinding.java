package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * One day of the month calendars ({@code appwidget_interesting_day_money_style_2_holiday_card_cell}):
 * the day, its lunar day and the mark behind today (the mark also as {@code cellBackground} / {@code markImage}).
 */
public final class HolidayCardBinding implements ContextHolder {
    public final WidgetContext root;
    public final RVTextView dayText;
    public final RVTextView lunarText;
    public final RVImageView holidayBg;
    public final RVImageView cellBackground;
    public final RVImageView markImage;

    public HolidayCardBinding(WidgetContext context) {
        root = context;
        dayText = new RVTextView(context, R.id.day_tv);
        lunarText = new RVTextView(context, R.id.lunar_tv);
        holidayBg = new RVImageView(context, R.id.holiday_bg_img);
        // cellBackground and markImage are the same view as holidayBg, so a change through any one
        // of them applies to all three.
        cellBackground = holidayBg;
        markImage = holidayBg;
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }
}
