// Stands in for androidx.core's WindowInsetsCompat.Impl under the used name: the insets' state behind the wrapper.
package app.view;

/** Whether the window insets were consumed by a view. */
public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
