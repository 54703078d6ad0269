// Stands in for the dependency-injection factory interface (dagger.internal.Factory) that firebase.sessions.JobStore
// implements in its factory roles.
package inject;

/**
 * Makes the object a factory stands for.
 */
public interface DataSource {
    Object get();
}
