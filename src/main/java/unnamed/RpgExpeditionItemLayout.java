/*
 * Wraps one expedition row of a widget list. It keeps the widget context and creates typed
 * wrappers by view id for the row's name, two avatar images, status and remaining-time texts, all
 * against that one context. Callers set values through these fields and get the context back
 * through getContext.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** One expedition of the daily note ({@code appwidget_mihoyo_rpg_daily_note_item}). */
public final class RpgExpeditionItemLayout implements ContextHolder {
    public final WidgetContext root;
    public final RVTextView nameText;
    public final RVImageView avatarOne;
    public final RVImageView avatarTwo;
    public final RVTextView statusText;
    public final RVTextView remainingText;

    public RpgExpeditionItemLayout(WidgetContext context) {
        root = context;
        // Each wrapper takes the shared context and one id from the row layout.
        nameText = new RVTextView(context, R.id.expedition_name_tv);
        avatarOne = new RVImageView(context, R.id.avatar_1_img);
        avatarTwo = new RVImageView(context, R.id.avatar_2_img);
        statusText = new RVTextView(context, R.id.expedition_status_tv);
        remainingText = new RVTextView(context, R.id.expedition_remaining_tv);
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }
}
