/*
 * Holds the widget context for the divider row between expeditions and hands it back through
 * getContext; it binds no child views of its own.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** A line between two expeditions ({@code appwidget_mihoyo_rpg_daily_note_divider}). */
public final class RpgDividerLayout implements ContextHolder {
    /**
     * The only state; getContext returns it unchanged.
     */
    public final WidgetContext root;

    public RpgDividerLayout(WidgetContext context) {
        root = context;
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }
}
