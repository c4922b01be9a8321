// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent, which Maven Central does not
// serve: the component a data binding's adapters come from (unnamed.BindingMapper passes it through).
package androidx.databinding;

public interface DataBindingComponent {
}
