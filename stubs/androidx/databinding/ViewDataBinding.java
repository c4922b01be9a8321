// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding, which Maven Central does not
// serve: a data binding of an inflated layout (unnamed.BindingMapper creates them).
package androidx.databinding;

/**
 * Empty here, unlike the library class with getRoot and executePendingBindings.
 */
public abstract class ViewDataBinding {
}
