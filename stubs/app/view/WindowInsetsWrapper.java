// Stands in for androidx.core's WindowInsetsCompat under the used name; nothing creates one here.
package app.view;

/** The system window insets handed to views, with their consumed state in impl. */
public abstract class WindowInsetsWrapper {
    public InsetsImpl impl;

    public abstract int getTopInset();
}
