// Stands in for a dagger instance factory under the used name: holds one injected object.
package inject;

/** Holds an injected object. */
public final class ServiceHolder {
    public final Object context;

    public ServiceHolder(Object context) {
        this.context = context;
    }
}
