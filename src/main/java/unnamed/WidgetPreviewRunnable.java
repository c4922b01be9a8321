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
    Context appContext = this.appContext;
    Context context = this.context;
    int previewMode = DiscoverWidgetViewer.previewMode;
    Object[] args = new Object[4];
    DiscoverWidgetViewer viewer = this.viewer;
    int measuredWidth = viewer.getMeasuredWidth();
    int measuredHeight = viewer.getMeasuredHeight();
    boolean isNight = NightModeUtils.isNightMode();
    Locale currentLocale = Locale.getDefault();
    DiscoverItem widgetItem = this.widgetItem;
    String widgetClsName = widgetItem.getWidgetClass().getName();
    args[0] = widgetClsName;
    args[1] = measuredWidth;
    args[2] = measuredHeight;
    args[3] = isNight;
    String previewKey = String.format(currentLocale, "%s_%d_%d_%s", args);
    if (!((previewKey.equals(viewer.previewKey)) ^ true)) return;

    viewer.previewKey = previewKey;
    viewer.binding.wrapWidgetPreview.removeAllViews();
    viewer.binding.wrapWidgetPreview2x1.removeAllViews();
    viewer.binding.placeholder.setVisibility(View.VISIBLE);
    WidgetMeta meta = AppWidgetCenter.get().getWidgetInfo(widgetItem.getWidgetClass());
    int itemWidth = meta.cellWidth;
    int itemHeight = meta.cellHeight;
    int size = widgetItem.getDiscoverSpanSize();
    if (itemWidth != 2 || itemHeight != 1) {
      ViewGroup wrapWidgetPreview = viewer.binding.wrapWidgetPreview;
      ViewGroup.LayoutParams lp = wrapWidgetPreview.getLayoutParams();
      lp.width = -1;
      lp.height = -1;
      wrapWidgetPreview.setLayoutParams(lp);
    } else {
      ViewGroup wrapWidgetPreview = viewer.binding.wrapWidgetPreview2x1;
      ViewGroup.LayoutParams lp = wrapWidgetPreview.getLayoutParams();
      lp.width = -2;
      lp.height = -2;
      wrapWidgetPreview.setLayoutParams(lp);
    }
    BaseApplication.execute(new PreviewLoadTask(viewer, appContext, size, context, widgetItem,
        previewKey, itemWidth, itemHeight));
  }

}
