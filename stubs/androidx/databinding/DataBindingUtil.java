package androidx.databinding;

/** Stand-in for the data-binding runtime's DataBindingUtil: that runtime is not served here. */
public class DataBindingUtil {

    /** No component is ever set here, so there is none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
