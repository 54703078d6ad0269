/*
 * A suspend block that receives MutablePreferences and stores the captured session id under
 * PreferencesKeys.SESSION_ID. create makes a new instance bound to the given preferences and
 * continuation. invoke runs that instance at once, and invokeSuspend performs the single write.
 */
package firebase.sessions;

import prefs.MutablePreferences;
import prefs.PreferencesKey;

public final class UpdateSessionLambda extends coroutines.impl.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object preferences;
    public final String sessionId;

    public UpdateSessionLambda(String sessionId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sessionId = sessionId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object preferences) {
        UpdateSessionLambda updateSessionLambda = new UpdateSessionLambda(this.sessionId, continuation);
        updateSessionLambda.preferences = preferences;
        return updateSessionLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        // A new instance is made on every call, so concurrent edits never share the preferences
        // field.
        UpdateSessionLambda updateSessionLambda = (UpdateSessionLambda) create((kotlin.coroutines.Continuation) continuation, mutablePreferences);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The block has no suspension point, so the write finishes here and Unit is returned
        // directly.
        updateSessionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, its exception is rethrown before anything is
        // written.
        kotlin.ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        PreferencesKey preferencesKey = PreferencesKeys.SESSION_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesKey, "key");
        // Overwrites any session id already stored under this key.
        mutablePreferences.put(preferencesKey, this.sessionId);
        return kotlin.Unit.INSTANCE;
    }
}
