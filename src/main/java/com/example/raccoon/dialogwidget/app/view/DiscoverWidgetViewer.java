package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.databinding.ViewDiscoverWidgetViewerBinding;

import unnamed.DiscoverItem;
import unnamed.WidgetPreviewRunnable;

/**
 * A widget's live preview in the Home and Discover lists: the widget draws itself into this view, sized to
 * it (see WidgetPreviewRunnable / PreviewLoadTask).
 */
public class DiscoverWidgetViewer extends FrameLayout {
    public final ViewDiscoverWidgetViewerBinding binding;
    /** What the preview now shows (widget class, size, night mode); null before the first preview. */
    public String previewKey;

    private DiscoverItem item;
    private Context appContext;

    public DiscoverWidgetViewer(Context context) {
        this(context, null);
    }

    public DiscoverWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDiscoverWidgetViewerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the preview of that widget, made with {@code appContext} (the widgets' context) once this view
     * has its size.
     */
    public void showWidget(DiscoverItem item, Context appContext) {
        this.item = item;
        this.appContext = appContext;
        // The key starts with the widget's class name and "_". The same class keeps its old
        // preview on screen while it is redrawn, so it does not flash to the placeholder.
        if (previewKey != null && !previewKey.startsWith(item.getWidgetClass().getName() + "_")) {
            // another widget: its views go at once, the placeholder shows until the new one is drawn
            previewKey = null;
            binding.wrapWidgetPreview.removeAllViews();
            binding.wrapWidgetPreview2x1.removeAllViews();
            binding.placeholder.setVisibility(View.VISIBLE);
        }
        // The preview is posted rather than drawn at once. It then runs on the UI thread after the
        // current work, and onSizeChanged posts it again once a size arrives.
        post(new WidgetPreviewRunnable(this, item, appContext, getContext()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change redraws the current widget. A zero width or height is skipped.
        if (item != null && w > 0 && h > 0) {
            post(new WidgetPreviewRunnable(this, item, appContext, getContext()));
        }
    }
}
