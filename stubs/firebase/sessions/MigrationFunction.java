// Stands in for the Firebase sessions library's suspend lambdas merged into one class (library code under a changed
// name); kind 3 maps the stored preferences to the session details.
package firebase.sessions;

import kotlin.jvm.functions.Function2;

/** A step of the sessions data flow, chosen by kind. */
public final class MigrationFunction implements Function2 {
    public final int kind;
    public final Object continuation;

    public MigrationFunction(int kind, Object continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        if (kind == 3) {
            return SessionRepository.details((prefs.MutablePreferences) value);
        }
        throw new IllegalStateException("No step of kind " + kind);
    }
}
