// Stands in for the Firebase sessions library's DataStore file and its event backend (Google's data transport):
// the preferences are kept in a local file, the events that would be sent in memory.
package firebase.sessions;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import prefs.MutablePreferences;
import prefs.PreferencesKey;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The sessions store of one app: the current session's details and the session events sent.
 */
public final class SessionRepository {
    private static final HashMap OPEN = new HashMap();
    public final File file;
    public final MutablePreferences preferences = new MutablePreferences(false);
    /** The session events handed to the backend, oldest first. */
    public final ArrayList events = new ArrayList();

    /** The one store of this name in the app of this context; CorruptionHandler replaces a corrupt file. */
    public static synchronized SessionRepository forContext(Context context, String name) {
        File file = new File(context.getFilesDir(), "datastore/" + name + ".preferences");
        SessionRepository repository = (SessionRepository) OPEN.get(file);
        if (repository == null) {
            repository = new SessionRepository(file, CorruptionHandler.INSTANCE);
            OPEN.put(file, repository);
        }
        return repository;
    }

    /** Reads the file; when it is corrupt, the preferences that corruptionHandler returns are used. */
    public SessionRepository(File file, Function1 corruptionHandler) {
        this.file = file;
        if (!file.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int split = line.indexOf('=');
                if (split <= 0) {
                    throw new CorruptionException("Not a preference: " + line, null);
                }
                preferences.put(new PreferencesKey(line.substring(0, split)), line.substring(split + 1));
            }
        } catch (IOException e) {
            CorruptionException corruption = e instanceof CorruptionException ? (CorruptionException) e
                    : new CorruptionException("Cannot read " + file, e);
            preferences.values.clear();
            preferences.values.putAll(((MutablePreferences) corruptionHandler.invoke(corruption)).values);
        }
    }

    /**
     * Reads the details of the last session started, or null when none was; resumed through
     * SessionContinuation like the suspending read it stands for.
     */
    public Object fetch(Object key, Continuation continuation) {
        SessionContinuation state;
        if (continuation instanceof SessionContinuation && (((SessionContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SessionContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SessionContinuation(this, continuation);
        }
        if (state.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        synchronized (this) {
            return details(preferences);
        }
    }

    /** The details of the session the preferences hold, or null when none was started. */
    public static SessionDetails details(MutablePreferences preferences) {
        String sessionId = preferences.get(PreferencesKeys.SESSION_ID);
        if (sessionId == null) {
            return null;
        }
        return new SessionDetails(sessionId, preferences.get(PreferencesKeys.FIRST_SESSION_ID),
                Integer.parseInt(preferences.get(PreferencesKeys.SESSION_INDEX)),
                Long.parseLong(preferences.get(PreferencesKeys.SESSION_START_US)));
    }

    /** Applies an update such as UpdateSessionLambda to the preferences and writes them to the file. */
    public synchronized void edit(Function2 transform) {
        transform.invoke(preferences, null);
        StringBuilder text = new StringBuilder();
        for (Object entry : preferences.values.entrySet()) {
            text.append(((Map.Entry) entry).getKey()).append('=').append(((Map.Entry) entry).getValue()).append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** Receives a session event where the library would send it. */
    public synchronized void send(SessionEvent event) {
        events.add(event);
    }
}
