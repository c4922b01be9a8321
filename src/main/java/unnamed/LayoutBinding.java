/*
 * Wraps the ids of a drill RemoteViews layout in typed view objects that all write into one
 * WidgetContext, which getContext returns. Several fields are second names for the same object:
 * squareFrame is squareView, actionButton is buttonText, topIcon is icon1 and bottomIcon is icon2,
 * so a change made through either name affects the same view.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of the LCM / GCD drill layouts ({@code appwidget_interesting_kao_gong_tip_11} and {@code _12},
 * same ids); Tip12 calls it WidgetLayout, with its own names for the square, the button and the icons.
 */
public final class LayoutBinding implements ContextHolder {
    public final WidgetContext remoteViews;
    public final RVRelativeLayout parentLayout;
    public final RVFrameLayout container;
    public final RVImageView squareView;
    public final RVImageView squareFrame;
    public final RVTextView titleText;
    public final RVTextView numbersText;
    public final RVTextView answerText;
    /** Covers the answer until "显示答案". */
    public final RVTextView hintView;
    /** "显示答案" / "下一题" (id next_tv). */
    public final RVTextView buttonText;
    public final RVTextView actionButton;
    public final RVImageView icon1;
    public final RVImageView topIcon;
    public final RVImageView icon2;
    public final RVImageView bottomIcon;

    /**
     * Nothing is inflated; each id is only paired with the context, so the context's layout needs
     * every id wrapped here.
     */
    public LayoutBinding(WidgetContext context) {
        remoteViews = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        // Field names differ from ids: container is bound to bg_layout, numbersText to
        // question_tv, icon1 to title_flag_img and icon2 to next_bg_img.
        container = new RVFrameLayout(context, R.id.bg_layout);
        squareView = new RVImageView(context, R.id.square);
        squareFrame = squareView;
        titleText = new RVTextView(context, R.id.title_tv);
        numbersText = new RVTextView(context, R.id.question_tv);
        answerText = new RVTextView(context, R.id.answer_tv);
        hintView = new RVTextView(context, R.id.answer_cover_tv);
        buttonText = new RVTextView(context, R.id.next_tv);
        actionButton = buttonText;
        icon1 = new RVImageView(context, R.id.title_flag_img);
        topIcon = icon1;
        icon2 = new RVImageView(context, R.id.next_bg_img);
        bottomIcon = icon2;
    }

    @Override
    public WidgetContext getContext() {
        return remoteViews;
    }
}
