/*
 * Wraps the view ids of the third countdown style over one WidgetContext, with one wrapper per
 * field and no aliases. It reuses several ids of the shared countdown binding in other roles, so
 * code moving between the two bindings must go by the id rather than by the field name.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of {@code appwidget_interesting_work_countdown_style_3}. The before-work block
 * ({@code beforeWorkView}) is filled by the clock-in area {@code beforeWorkLayout}, whose click clocks in.
 */
public final class WorkCountdownStyle3Binding implements ContextHolder {
    public final WidgetContext remoteViews;
    public final RVFrameLayout backgroundContainer;
    public final RVImageView squareMark;
    public final RVRelativeLayout rootLayout;
    public final RVChronometer chronometer;
    public final RVTextView titleText;
    public final RVTextView beforeWorkText;
    public final RVTextView workingText;
    public final RVTextView afterWorkView;
    public final RVImageView statusImage;
    public final RVLinearLayout workingView;
    public final RVLinearLayout beforeWorkView;
    public final RVRelativeLayout beforeWorkLayout;

    public WorkCountdownStyle3Binding(WidgetContext context) {
        remoteViews = context;
        backgroundContainer = new RVFrameLayout(context, R.id.bg_layout);
        squareMark = new RVImageView(context, R.id.square);
        rootLayout = new RVRelativeLayout(context, R.id.wgt_view_layout);
        chronometer = new RVChronometer(context, R.id.countdown_tv);
        titleText = new RVTextView(context, R.id.title_tv);
        beforeWorkText = new RVTextView(context, R.id.before_work_tv);
        // workingText is a plain text over label_tv, the id the shared binding calls labelText.
        workingText = new RVTextView(context, R.id.label_tv);
        // afterWorkView is a text over after_work_tv, not a layout, whatever the shared binding's
        // naming suggests.
        afterWorkView = new RVTextView(context, R.id.after_work_tv);
        statusImage = new RVImageView(context, R.id.status_img);
        workingView = new RVLinearLayout(context, R.id.working_layout);
        // The block has its own id, before_work_view, and before_work_layout is wrapped as a
        // RelativeLayout, while the shared binding wraps before_work_layout as a LinearLayout.
        beforeWorkView = new RVLinearLayout(context, R.id.before_work_view);
        beforeWorkLayout = new RVRelativeLayout(context, R.id.before_work_layout);
    }

    @Override
    public WidgetContext getContext() {
        return remoteViews;
    }
}
