package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

/** The views of {@code appwidget_interesting_term_child_cursor}: the terminal's blinking cursor. */
public final class InflatedCursor implements ContextHolder {
    /** The cursor's RemoteViews, added into the terminal's cursor frame. */
    public final WidgetContext view;
    /** The cursor block (its colour is its background). */
    public final RVImageView line;

    public InflatedCursor(WidgetContext context) {
        view = context;
        line = new RVImageView(context, R.id.line);
    }

    @Override
    public WidgetContext getContext() {
        return view;
    }
}
