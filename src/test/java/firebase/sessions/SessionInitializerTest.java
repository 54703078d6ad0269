package firebase.sessions;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28: the app's start starts a session: its details are in the sessions store file and its event is sent. */
@RunWith(RobolectricTestRunner.class)
public class SessionInitializerTest {

    @Test
    public void theAppStartStoresItsSessionAndSendsItsEvent() {
        Application app = RuntimeEnvironment.getApplication();
        File store = new File(app.getFilesDir(), "datastore/" + Defaults.DEFAULT_SETTINGS + ".preferences");

        SessionDetails started = (SessionDetails) new SessionRepository(store, CorruptionHandler.INSTANCE).fetch(null, null);

        assertEquals(0, started.sessionIndex);
        assertEquals(started.sessionId, started.firstSessionId);
        SessionEvent event = (SessionEvent) SessionRepository.forContext(app, Defaults.DEFAULT_SETTINGS).events.get(0);
        assertEquals(started, event.sessionData.details);
        assertEquals(app.getPackageName(), event.applicationInfo.appId);
    }
}
