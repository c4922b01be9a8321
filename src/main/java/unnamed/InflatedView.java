/*
 * Binds the views of the 2x2 terminal layout for one widget update. The constructor takes one
 * WidgetContext and wraps each view ID of the layout in a typed view wrapper built on that same
 * context. Code that fills the widget then works through these fields rather than raw IDs, and any
 * ContextHolder caller reaches the shared RemoteViews through getContext.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/** The views of {@code appwidget_interesting_term_2x2} (Term2x2Widget's terminal window). */
public final class InflatedView implements ContextHolder {
    /**
     * The RemoteViews every wrapper below was created on; it is the one to add to or push to the
     * widget after the wrappers are set.
     */
    public final WidgetContext remoteViews;
    public final RVRelativeLayout parentLayout;
    /** wgt_view_layout: places the square content by its gravity. */
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView squareView;
    public final RVFrameLayout backgroundLayout;
    public final RVImageView radiusImage;
    /** The prompt line: nick, ":", "~", "$ sysinfo". */
    public final RVTextView nameText;
    public final RVTextView textA;
    public final RVTextView textB;
    public final RVTextView textC;
    public final RVTextView deviceText;
    public final RVTextView batteryText;
    public final RVTextView textD;
    public final RVTextView storageText;
    /** The last prompt line: nick, ":", "~$ ", the cursor. */
    public final RVTextView nameShadow;
    public final RVTextView textF;
    public final RVTextView textG;
    public final RVFrameLayout cursorLayout;
    public final RVFrameLayout wgtTopLayout;

    /**
     * Each wrapper gets the same context plus one R.id, so two fields never point at different
     * RemoteViews. A field added here must use an ID that exists in
     * appwidget_interesting_term_2x2, or it has no view to act on.
     */
    public InflatedView(WidgetContext context) {
        remoteViews = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = new RVRelativeLayout(context, R.id.wgt_view_layout);
        squareView = new RVImageView(context, R.id.square);
        backgroundLayout = new RVFrameLayout(context, R.id.bg_layout);
        radiusImage = new RVImageView(context, R.id.radius_img);
        nameText = new RVTextView(context, R.id.name_tv);
        textA = new RVTextView(context, R.id.text_a_tv);
        textB = new RVTextView(context, R.id.text_b_tv);
        textC = new RVTextView(context, R.id.text_c_tv);
        deviceText = new RVTextView(context, R.id.device_tv);
        batteryText = new RVTextView(context, R.id.battery_tv);
        textD = new RVTextView(context, R.id.text_d_tv);
        storageText = new RVTextView(context, R.id.storage_tv);
        nameShadow = new RVTextView(context, R.id.name_shadow_tv);
        textF = new RVTextView(context, R.id.text_f_tv);
        textG = new RVTextView(context, R.id.text_g_tv);
        cursorLayout = new RVFrameLayout(context, R.id.cursor_layout);
        wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
    }

    /**
     * Returns the constructor's context unchanged, the same object as remoteViews.
     */
    @Override
    public WidgetContext getContext() {
        return remoteViews;
    }
}
