package access.ops;

/** Told by {@link AsyncAccessTask} when its operations have run. */
public interface ErrorObserver {
    /**
     * @param op The operation that ran last.
     * @param error The last failure, or null when all succeeded.
     */
    void onOperationComplete(AccessOperation op, Throwable error);
}
