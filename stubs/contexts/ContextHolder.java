// Stands in for the dependency-injection holder of the application context (a dagger instance factory) read by
// app.support.TaggedHolder.
package contexts;

/**
 * Holds the application context.
 */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
