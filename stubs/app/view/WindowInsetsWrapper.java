// Stands in for androidx.core's WindowInsetsCompat under the used name: the insets a view is given.
package app.view;

/** The system window insets handed to views, with their consumed state in impl. */
public class WindowInsetsWrapper {
    public final InsetsImpl impl = new InsetsImpl();
    public final int top;

    public WindowInsetsWrapper(int top) {
        this.top = top;
    }

    public int getTopInset() {
        return top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsWrapper && ((WindowInsetsWrapper) other).top == top
                && ((WindowInsetsWrapper) other).impl.consumed == impl.consumed;
    }

    @Override
    public int hashCode() {
        return top * 2 + (impl.consumed ? 1 : 0);
    }
}
