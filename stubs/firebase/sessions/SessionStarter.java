// Stands in for the Firebase sessions library's start-up collector (a suspend lambda launched by SessionDetailsStore).
package firebase.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Collects the store's session flow and keeps the latest session details as the cached session. */
public final class SessionStarter implements Function2 {
    public final SessionDetailsStore store;

    public SessionStarter(SessionDetailsStore store, Continuation continuation) {
        this.store = store;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((flow.FlowProvider) store.sessionFlow).execute((value, c) -> {
            store.cachedSession.set(value);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
