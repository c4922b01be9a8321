/*
 * Binds the views of the Star Rail daily-note widget to typed wrappers, one per view id, all built
 * on the same WidgetContext passed in. The constructor does every binding at once, so a fresh
 * instance is fully wired and callers reach each view through a final field rather than a raw
 * R.id. getContext returns that shared context, which is what ContextHolder asks for.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The views of the Star Rail daily note ({@code appwidget_mihoyo_rpg_daily_note}): the header (a tap refreshes), the stamina and expeditions (a tap switches remaining / target time), the message panel. */
public final class RpgDailyNoteLayout implements ContextHolder {
    /**
     * The context every wrapper below was built on, kept so getContext can hand it back to code
     * that only sees a ContextHolder.
     */
    public final WidgetContext root;
    public final RVRelativeLayout parentLayout;
    public final RVFrameLayout container;
    public final RVImageView topLeftIcon;
    public final RVImageView topRightIcon;
    public final RVImageView bottomIcon;
    public final RVRelativeLayout headerLayout;
    public final RVTextView nicknameText;
    public final RVTextView levelText;
    public final RVImageView refreshIcon;
    public final RVLinearLayout recoverPanel;
    public final RVTextView recoverLabel;
    public final RVTextView recoverTimeText;
    public final RVLinearLayout loginPanel;
    public final RVTextView messageText;
    public final RVLinearLayout contentPanel;
    public final RVTextView staminaLabel;
    public final RVTextView currentStaminaText;
    public final RVTextView staminaDivider;
    public final RVTextView maxStaminaText;
    public final RVTextView expeditionLabel;
    public final RVTextView expeditionCountText;
    public final RVLinearLayout expeditionList;

    /**
     * Each wrapper is made from the passed context and one id of the layout, in field order; none
     * is optional, so every field is non-null once the constructor returns.
     */
    public RpgDailyNoteLayout(WidgetContext context) {
        root = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        container = new RVFrameLayout(context, R.id.bg_layout);
        topLeftIcon = new RVImageView(context, R.id.deco_top_left_img);
        topRightIcon = new RVImageView(context, R.id.deco_top_right_img);
        bottomIcon = new RVImageView(context, R.id.deco_bottom_img);
        // Several fields are named apart from their ids: headerLayout is bound to refresh,
        // container to bg_layout, loginPanel to message_layout and contentPanel to wrap_data, so
        // match by id, not by field name, when comparing with the XML.
        headerLayout = new RVRelativeLayout(context, R.id.refresh);
        nicknameText = new RVTextView(context, R.id.nickname_tv);
        levelText = new RVTextView(context, R.id.level_tv);
        refreshIcon = new RVImageView(context, R.id.refresh_img);
        recoverPanel = new RVLinearLayout(context, R.id.recover_layout);
        recoverLabel = new RVTextView(context, R.id.recover_label_tv);
        recoverTimeText = new RVTextView(context, R.id.recover_time_tv);
        loginPanel = new RVLinearLayout(context, R.id.message_layout);
        messageText = new RVTextView(context, R.id.message_tv);
        contentPanel = new RVLinearLayout(context, R.id.wrap_data);
        staminaLabel = new RVTextView(context, R.id.stamina_label_tv);
        currentStaminaText = new RVTextView(context, R.id.current_stamina_tv);
        staminaDivider = new RVTextView(context, R.id.stamina_divider_tv);
        maxStaminaText = new RVTextView(context, R.id.max_stamina_tv);
        expeditionLabel = new RVTextView(context, R.id.expedition_label_tv);
        expeditionCountText = new RVTextView(context, R.id.expedition_count_tv);
        expeditionList = new RVLinearLayout(context, R.id.expedition_list);
    }

    @Override
    public WidgetContext getContext() {
        return root;
    }
}
