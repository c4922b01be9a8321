package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidget;

/**
 * Draws a widget's preview for a {@link DiscoverWidgetViewer}: the widget (one per class, kept in the
 * AppWidgetCenter's item preview cache) renders its default style off the main thread, then the views are
 * put into the viewer, unless it has been given another widget or size meanwhile.
 */
public final class PreviewLoadTask implements Runnable {
    private static final String TAG = "PreviewLoadTask";

    public final DiscoverWidgetViewer viewer;
    public final Context appContext;
    /** The grid columns the preview takes. */
    public final int size;
    public final DiscoverItem widgetItem;
    public final String previewKey;
    /** The widget's size in home-screen cells. */
    public final int itemWidth;
    public final int itemHeight;

    /** {@code context} is the viewer's; unused, since RemoteViews refuse the views its inflater makes (AppCompat's). */
    public PreviewLoadTask(DiscoverWidgetViewer viewer, Context appContext, int size, Context context,
                           DiscoverItem widgetItem, String previewKey, int itemWidth, int itemHeight) {
        this.viewer = viewer;
        this.appContext = appContext;
        this.size = size;
        this.widgetItem = widgetItem;
        this.previewKey = previewKey;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public void run() {
        final RemoteViews views;
        try {
            // Runs off the main thread. One widget instance per class draws every viewer's
            // preview.
            SDKWidget widget = previewWidget(appContext, widgetItem.getWidgetClass());
            String serialId = widget.getWidgetSerialId();
            WidgetResources res = new WidgetResources(appContext,
                    AppWidgetCenter.get().getWidgetStyle(serialId), serialId, 0);
            views = widget.onUpdateView(res);
        } catch (Exception e) {
            AppLog.log(Log.ERROR, TAG, "preview of " + widgetItem.getWidgetClass().getSimpleName() + " failed: " + e);
            return;
        }
        // The views are applied on the viewer's thread, since views may only be touched on the
        // main thread.
        viewer.post(new Runnable() {
            @Override
            public void run() {
                show(views);
            }
        });
    }

    private void show(RemoteViews views) {
        // The viewer may have been rebound meanwhile. A result whose key no longer matches is
        // dropped.
        if (!previewKey.equals(viewer.previewKey)) {
            return;
        }
        boolean is2x1 = itemWidth == 2 && itemHeight == 1;
        ViewGroup wrap = is2x1 ? viewer.binding.wrapWidgetPreview2x1 : viewer.binding.wrapWidgetPreview;
        View view;
        try {
            // Applied before the old preview is removed, so a failure leaves the previous content
            // in place.
            view = views.apply(appContext, wrap);
        } catch (RuntimeException e) {
            AppLog.log(Log.ERROR, TAG, "preview of " + widgetItem.getWidgetClass().getSimpleName() + " failed: " + e);
            return;
        }
        wrap.removeAllViews();
        if (is2x1) {
            // a 2x1 widget keeps its proportions: 2 x 1 of the grid's cells, centred in the viewer
            int width = viewer.getMeasuredWidth() - viewer.getPaddingLeft() - viewer.getPaddingRight();
            // max(1, …) guards a size of 0. For example, 1000 px of inner width and size 4 give a
            // 250 px cell, so a 2x1 widget gets 500 x 250 px.
            int cell = width / Math.max(1, size);
            wrap.addView(view, new FrameLayout.LayoutParams(cell * itemWidth, cell * itemHeight));
        } else {
            // -1 is MATCH_PARENT on both sides.
            wrap.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        viewer.binding.placeholder.setVisibility(View.GONE);
    }

    /** The widget that draws the previews of its class, made on first use. */
    public static SDKWidget previewWidget(Context appContext, Class<? extends SDKWidget> widgetClass)
            throws ReflectiveOperationException {
        KeyedWidgetCache<Class<? extends SDKWidget>, SDKWidget> cache = AppWidgetCenter.get().getItemPreviewWidgetCache();
        // Locks the cache across get-then-put, so two threads never construct the same class
        // twice. The cache's own methods lock the same object, and the lock is reentrant.
        synchronized (cache) {
            SDKWidget widget = cache.get(widgetClass);
            if (widget == null) {
                String serialId = "preview_" + widgetClass.getName();
                // Needs a public (Context, String) constructor. Otherwise this throws
                // NoSuchMethodException, which run() catches.
                widget = widgetClass.getConstructor(Context.class, String.class).newInstance(appContext, serialId);
                // onCreate runs once, before caching. If it throws, nothing is cached and the next
                // preview tries again.
                widget.onCreate(new WidgetResources(appContext,
                        AppWidgetCenter.get().getWidgetStyle(serialId), serialId, 0));
                cache.put(widgetClass, widget);
            }
            return widget;
        }
    }
}
