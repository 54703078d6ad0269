// Stands in for kotlinx-coroutines-guava's completion handler of Deferred.asListenableFuture under the used name:
// when the deferred ends it completes the future's Completer.
package adapters;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Deferred;
import futures.Completer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes a deferred's outcome on to a future. */
public final class ListenableCallback implements Function1<Throwable, Unit> {
    public final Completer completer;
    public final int kind;
    public final Deferred deferred;

    public ListenableCallback(Completer completer, int kind, Deferred deferred) {
        this.completer = completer;
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable error) {
        if (error == null) {
            completer.set(deferred.getCompleted());
        } else if (error instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(error);
        }
        return Unit.INSTANCE;
    }
}
