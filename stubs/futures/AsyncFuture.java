// Stands in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture under the used names: the future handed out,
// completed through its Completer.
package futures;

import java.util.concurrent.ExecutionException;

/** The future of a callback-based job. */
public final class AsyncFuture {
    public final Completer completer;
    public final PointInfoFragment delegate = new PointInfoFragment();

    public AsyncFuture(Completer completer) {
        this.completer = completer;
    }

    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public String toString() {
        return "AsyncFuture[" + completer.tag + "]";
    }
}
