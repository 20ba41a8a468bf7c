package androidx.databinding;

/** Stand-in for the data-binding runtime's component type: that runtime is not served here. */
public interface DataBindingComponent {
}
