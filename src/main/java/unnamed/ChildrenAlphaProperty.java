/*
 * Animatable float property over a ViewGroup that keeps its current value in a view tag and writes
 * that value to the alpha of each direct child. Keeping the value in the tag rather than a field
 * lets one shared instance serve any number of views.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(final Object o) {
        final Float n = (Float) ((ViewGroup) o).getTag(R.id.mtrl_internal_children_alpha_tag);
        // A missing tag means the value was never set, so it reads as fully opaque.
        return n == null ? Float.valueOf(1.0f) : n;
    }

    @Override
    public final void set(final Object o, final Object o2) {
        final ViewGroup viewGroup = (ViewGroup) o;
        // The value is unboxed, so a null value throws here before the tag is touched.
        final float floatValue = (float) o2;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, floatValue);
        // Only direct children change; views nested deeper inherit the effect only through their
        // parent's alpha.
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
