/*
 * An abstract contract for building a ViewDataBinding from a single root view or from an array of
 * views, selected by a layout id; subclasses supply the mapping.
 */
package unnamed;

import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class BindingMapper {

  public abstract ViewDataBinding createBindingFromView(DataBindingComponent component, View view, int mLayoutId);

  public abstract ViewDataBinding createBindingFromViews(DataBindingComponent component, View[] views,
      int mLayoutId);
}
