// Stands in for the dependency-injection instance factory (dagger.internal.InstanceFactory) read by
// firebase.sessions.JobStore.
package inject;

/**
 * A factory that hands out one given instance.
 */
public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
