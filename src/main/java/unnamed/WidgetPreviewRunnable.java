/*
 * Rebuilds a discover widget preview unless nothing relevant has changed. It builds a key from the
 * widget class, measured size and night mode, and returns early if that key equals the viewer's
 * stored key. Otherwise it clears both preview containers, shows the placeholder, and sizes a
 * container for the widget's cell shape. It then hands a PreviewLoadTask to
 * BaseApplication.execute.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import java.util.Locale;

public final class WidgetPreviewRunnable implements Runnable {

  public final DiscoverWidgetViewer viewer;
  public final DiscoverItem widgetItem;
  public final Context appContext;
  public final Context context;

  public WidgetPreviewRunnable(DiscoverWidgetViewer viewer, DiscoverItem widgetItem, Context appContext, Context context) {
    this.viewer = viewer;
    this.widgetItem = widgetItem;
    this.appContext = appContext;
    this.context = context;
  }

  @Override
  public final void run() {
    // Any change in measured size or night mode yields a different key, for example
    // ..._300_150_... versus ..._300_200_..., and forces a reload.
    String previewKey = String.format(Locale.getDefault(), "%s_%d_%d_%s",
        widgetItem.getWidgetClass().getName(), viewer.getMeasuredWidth(), viewer.getMeasuredHeight(),
        NightModeUtils.isNightMode());
    if (previewKey.equals(viewer.previewKey)) return;

    // Storing the key before loading means a second run with the same size and mode returns at the
    // early check.
    viewer.previewKey = previewKey;
    viewer.binding.wrapWidgetPreview.removeAllViews();
    viewer.binding.wrapWidgetPreview2x1.removeAllViews();
    viewer.binding.placeholder.setVisibility(View.VISIBLE);
    WidgetMeta meta = AppWidgetCenter.get().getWidgetInfo(widgetItem.getWidgetClass());
    int itemWidth = meta.cellWidth;
    int itemHeight = meta.cellHeight;
    int size = widgetItem.getDiscoverSpanSize();
    // Only a 2x1 cell widget uses the second container at wrap_content size; every other shape
    // fills the main container.
    if (itemWidth != 2 || itemHeight != 1) {
      ViewGroup wrapWidgetPreview = viewer.binding.wrapWidgetPreview;
      ViewGroup.LayoutParams lp = wrapWidgetPreview.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
      wrapWidgetPreview.setLayoutParams(lp);
    } else {
      ViewGroup wrapWidgetPreview = viewer.binding.wrapWidgetPreview2x1;
      ViewGroup.LayoutParams lp = wrapWidgetPreview.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      wrapWidgetPreview.setLayoutParams(lp);
    }
    BaseApplication.execute(new PreviewLoadTask(viewer, appContext, size, context, widgetItem,
        previewKey, itemWidth, itemHeight));
  }

}
