// Stands in for a library marker interface of views under a changed name (it has no members).
package app.view;

/** Marks a view class. */
public interface ViewHost {
}
