// Stands in for androidx.concurrent's ResolvableFuture under the used name: a future set from outside; hands on to
// java.util.concurrent.CompletableFuture.
package futures;

import java.util.concurrent.CompletableFuture;

/** A future that its producer completes with a value or an error. */
public class PointInfoFragment extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
