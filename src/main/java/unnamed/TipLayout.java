/*
 * Holds the remote-view wrappers of one tip widget layout. Each field binds a text, image, frame
 * or relative-layout wrapper to one view id of the layout. All of them share the WidgetContext
 * given to the constructor, and getContext hands that context back as the ContextHolder.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The views of {@code appwidget_interesting_kao_gong_tip_9} (高频热词). */
public final class TipLayout implements ContextHolder {
    /**
     * The context every wrapper below was built on.
     */
    public final WidgetContext remoteViews;
    public final RVRelativeLayout parentLayout;
    /**
     * Bound to bg_layout, although the field is named container.
     */
    public final RVFrameLayout container;
    public final RVTextView wordText;
    public final RVTextView pinyinText;
    public final RVTextView explanationText;
    /** 褒义 / 贬义 / 中性, on a tinted tag. */
    public final RVTextView emotionText;
    /**
     * Bound to word_sex_bg_img, the background image of the emotion tag.
     */
    public final RVImageView emotionImg;
    /**
     * Bound to show_num_tv.
     */
    public final RVTextView countText;
    public final RVImageView highlightImg;
    /**
     * This field and the next two are the icons show_img, refresh_img and manage_img.
     */
    public final RVImageView showImg;
    public final RVImageView refreshImg;
    public final RVImageView manageImg;

    /**
     * Each wrapper is created once here and is final, so every change goes through the same
     * context.
     */
    public TipLayout(WidgetContext context) {
        remoteViews = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        container = new RVFrameLayout(context, R.id.bg_layout);
        wordText = new RVTextView(context, R.id.word_tv);
        pinyinText = new RVTextView(context, R.id.pinyin_tv);
        explanationText = new RVTextView(context, R.id.explanation_tv);
        emotionText = new RVTextView(context, R.id.word_sex_tv);
        emotionImg = new RVImageView(context, R.id.word_sex_bg_img);
        countText = new RVTextView(context, R.id.show_num_tv);
        highlightImg = new RVImageView(context, R.id.highlight_img);
        showImg = new RVImageView(context, R.id.show_img);
        refreshImg = new RVImageView(context, R.id.refresh_img);
        manageImg = new RVImageView(context, R.id.manage_img);
    }

    @Override
    public WidgetContext getContext() {
        return remoteViews;
    }
}
