// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
// and which no registry here serves. The app's bindings only pass it along; it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
