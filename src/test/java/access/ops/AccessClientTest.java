package access.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import access.server.AccessProtocol;
import access.server.AccessServer;
import app.licensing.ServerConnection;

import com.dratalia.activity.license.LicenceKeysTest;
import com.dratalia.activity.license.TabbedLicenseActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login on the licence screen opens a session on the stand-in Access server; the account flag
 * of its answer, which the stand-in sends only when a test or run sets it, enables the server operations.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;

    @After
    public void stopServer() throws Exception {
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
    }

    @Test
    public void loginGetsASessionWhoseAccountFlagEnablesServerOperations() throws Exception {
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.expired = true;
        server.start(new AccessProtocol(server));
        TabbedLicenseActivity licence = LicenceKeysTest.openLicenceScreen(LicenceKeysTest.startMainScreen(server));
        LicenceKeysTest.submit(licence, "ann", "secret");
        LicenceKeysTest.awaitLists(licence); // the screen's key list, logged in again, ends before the server stops

        ServerConnection connection = AccessManager.instance.connection;
        assertEquals("ann", connection.userName);
        assertNotNull(connection.token);
        assertTrue(connection.operationsEnabled);
        assertNotNull(connection.getOperations());
    }
}
