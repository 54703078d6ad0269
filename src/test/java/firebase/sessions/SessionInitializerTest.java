package firebase.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import appinfo.AppInfo;

import kotlin.coroutines.EmptyCoroutineContext;

import loader.SessionLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class SessionInitializerTest {

    private static SessionInitializer initializer(boolean dataCollection) {
        Context context = RuntimeEnvironment.getApplication();
        return new SessionInitializer(new AppInfo(context), new Settings(dataCollection), new SessionLoader(),
                new SessionSettings(true), EmptyCoroutineContext.INSTANCE);
    }

    @Test
    public void sessionStartWritesDetailsAndEventToTheStoreAndReadsThemBack() {
        SessionInitializer initializer = initializer(true);
        SessionDetails first = (SessionDetails) initializer.start();

        assertEquals(0, first.sessionIndex);
        assertEquals(first.sessionId, first.firstSessionId);
        SessionRepository reopened = new SessionRepository(initializer.repository.file, CorruptionHandler.INSTANCE);
        assertEquals(first, reopened.fetch(null, null));
        SessionEvent event = (SessionEvent) initializer.repository.events.get(0);
        assertEquals(first, event.sessionData.details);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), event.applicationInfo.appId);

        // The next start follows on from the stored session.
        SessionDetails second = (SessionDetails) initializer.start();
        assertEquals(1, second.sessionIndex);
        assertEquals(first.sessionId, second.firstSessionId);
        assertTrue(!second.sessionId.equals(first.sessionId));
    }

    @Test
    public void withoutDataCollectionTheSessionIsStoredButNoEventSent() {
        SessionInitializer initializer = initializer(false);
        SessionDetails details = (SessionDetails) initializer.start();

        assertEquals(details, initializer.repository.fetch(null, null));
        assertEquals(0, initializer.repository.events.size());
    }

    @Test
    public void noSessionWhenSessionsAreOff() {
        Context context = RuntimeEnvironment.getApplication();
        SessionInitializer initializer = new SessionInitializer(new AppInfo(context), new Settings(true), new SessionLoader(),
                new SessionSettings(false), EmptyCoroutineContext.INSTANCE);

        assertNull(initializer.start());
        assertNull(initializer.repository.fetch(null, null));
    }

    @Test
    public void aCorruptStoreIsReplacedByEmptyPreferences() throws Exception {
        SessionInitializer initializer = initializer(true);
        initializer.start();
        java.nio.file.Files.write(initializer.repository.file.toPath(), "garbage\n".getBytes());

        SessionRepository reopened = new SessionRepository(initializer.repository.file, CorruptionHandler.INSTANCE);

        assertNull(reopened.fetch(null, null));
        assertTrue(reopened.preferences.values.isEmpty());
    }
}
