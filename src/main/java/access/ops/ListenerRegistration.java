package access.ops;

/** A listener that {@link AccessManager} tells of each login; once: dropped after the first. */
public final class ListenerRegistration {
    public final Connection listener;
    public final boolean once;

    public ListenerRegistration(Connection listener, boolean once) {
        this.listener = listener;
        this.once = once;
    }
}
