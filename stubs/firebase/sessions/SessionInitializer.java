// Stands in for the Firebase sessions library's session start (its initiator and event publisher), which
// firebase.sessions.JobStore builds and InitDataContinuation resumes.
package firebase.sessions;

import appinfo.AppInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import loader.SessionLoader;

import prefs.MutablePreferences;

import settings.Settings;

import java.util.Locale;

/**
 * Starts a session: the details of the one before are read from the store, the new details
 * written to it, and a SESSION_START event is sent when data collection is on.
 */
public final class SessionInitializer {
    public final AppInfo appInfo;
    public final Settings dataCollectionArbiter;
    public final SessionLoader firebaseInstallations;
    public final SessionSettings settingsProvider;
    public final CoroutineContext backgroundDispatcher;
    public final SessionRepository repository;

    public SessionInitializer(AppInfo appInfo, Settings dataCollectionArbiter, SessionLoader firebaseInstallations,
            SessionSettings settingsProvider, CoroutineContext backgroundDispatcher) {
        this.appInfo = appInfo;
        this.dataCollectionArbiter = dataCollectionArbiter;
        this.firebaseInstallations = firebaseInstallations;
        this.settingsProvider = settingsProvider;
        this.backgroundDispatcher = backgroundDispatcher;
        this.repository = SessionRepository.forContext(appInfo.context, Defaults.DEFAULT_SETTINGS);
    }

    /**
     * Runs initialize as a coroutine in the background dispatcher's context, as the library
     * launches it at app start; returns the new details, or null when sessions are off.
     */
    public Object start() {
        Continuation root = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return backgroundDispatcher;
            }

            @Override
            public void resumeWith(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
            }
        };
        return initialize(this, new ContinuationImpl(root) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        });
    }

    /**
     * Starts a session and returns its details, or null when sessions are off; suspends while the
     * store is read, and is resumed through InitDataContinuation.
     */
    public static Object initialize(SessionInitializer initializer, Continuation continuation) {
        InitDataContinuation state;
        if (continuation instanceof InitDataContinuation && (((InitDataContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (InitDataContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new InitDataContinuation(initializer, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        switch (state.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                if (!initializer.settingsProvider.sessionsEnabled) {
                    return null;
                }
                state.savedRepository = initializer;
                state.label = 1;
                result = initializer.repository.fetch(null, state);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                initializer = state.savedRepository;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return initializer.startSession((SessionDetails) result);
    }

    /** Writes the session that follows previous (null for the first) and sends its event. */
    public SessionDetails startSession(SessionDetails previous) {
        String sessionId = UuidGenerator.randomUuid.invoke().toString().replace("-", "").toLowerCase(Locale.ROOT);
        SessionDetails details = new SessionDetails(sessionId, previous == null ? sessionId : previous.firstSessionId,
                previous == null ? 0 : previous.sessionIndex + 1, System.currentTimeMillis() * 1000);
        repository.edit(new UpdateSessionLambda(sessionId, null));
        repository.edit((preferences, unused) -> {
            MutablePreferences values = (MutablePreferences) preferences;
            values.put(PreferencesKeys.FIRST_SESSION_ID, details.firstSessionId);
            values.put(PreferencesKeys.SESSION_INDEX, String.valueOf(details.sessionIndex));
            values.put(PreferencesKeys.SESSION_START_US, String.valueOf(details.sessionStartTimestampUs));
            return kotlin.Unit.INSTANCE;
        });
        if (dataCollectionArbiter.dataCollectionEnabled) {
            repository.send(new SessionEvent(new SessionData(details, firebaseInstallations.installationId),
                    new ApplicationInfo(appInfo.appId, appInfo.deviceModel, appInfo.osVersion)));
        }
        return details;
    }
}
