/*
 * Binds the single text view of the daily note's empty-expeditions row to a typed wrapper on the
 * given WidgetContext, and returns that context through ContextHolder.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The daily note's line for no expeditions ({@code appwidget_mihoyo_rpg_daily_note_no_expeditions}). */
public final class RpgNoExpeditionsLayout implements ContextHolder {
    public final WidgetContext root;
    public final RVTextView emptyText;

    public RpgNoExpeditionsLayout(WidgetContext context) {
        root = context;
        // emptyText is bound to R.id.empty_tv and made at once in the constructor, so it is never
        // null.
        emptyText = new RVTextView(context, R.id.empty_tv);
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }
}
