/*
 * Builds the sessions repository for the application and checks the session the app start made:
 * its details, its stored file and its first queued event.
 */
package firebase.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start starts a session: its details are in the sessions store file and its event is sent. */
@RunWith(RobolectricTestRunner.class)
public class SessionInitializerTest {

    @Test
    public void theAppStartStoresItsSessionAndSendsItsEvent() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        SessionRepository store = SessionRepository.forContext(app, Defaults.DEFAULT_SETTINGS);

        SessionDetails started = (SessionDetails) store.fetch(null, null);
        // Index 0 and a first-session id equal to its own id mark this as the first session since
        // the start.
        assertEquals(0, started.sessionIndex);
        assertEquals(started.sessionId, started.firstSessionId);
        assertTrue(Files.readString(store.file.toPath()).contains(started.sessionId));
        // The first queued event carries the same details, and the package name as its app id.
        SessionEvent event = (SessionEvent) store.events.get(0);
        assertEquals(started, event.sessionData.details);
        assertEquals(app.getPackageName(), event.applicationInfo.appId);
    }
}
