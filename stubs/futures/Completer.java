// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer under the used names.
package futures;

/** Completes the future it was made for: with a value, an error, or by cancelling it. */
public final class Completer {
    /** Tells what the future waits for, for its toString. */
    public Object tag;
    public AsyncFuture future;
    /** Completed when the future is cancelled. */
    public PointInfoFragment cancellationFuture;

    public boolean set(Object value) {
        return future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return future.delegate.setException(error);
    }

    public boolean setCancelled() {
        cancellationFuture.set(null);
        return future.delegate.cancel(true);
    }
}
