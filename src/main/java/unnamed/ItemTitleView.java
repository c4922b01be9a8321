/*
 * Builds the wrappers for a list item with a linear parent layout and one title text view. The
 * title comes from a helper that is handed the parent and its id, and the title is then added to
 * the local map by its own id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ItemTitleView implements ContextHolder {
  public final WidgetContext context;
  public RVLinearLayout parentLayout;
  public RVTextView itemTitle1;

  public ItemTitleView(WidgetContext context) {
    this.context = context;
    HashMap map = new HashMap<>();
    parentLayout = new RVLinearLayout(context, R.id.parent_layout);
    itemTitle1 = RemoteViewFactory.putLinearAsText(map, R.id.parent_layout, parentLayout, context, R.id.item_title1);
    map.put(R.id.item_title1, itemTitle1);
  }

  @Override
  public WidgetContext getContext() {
    return context;
  }
}
