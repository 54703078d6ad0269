package access.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import access.server.AccessProtocol;
import access.server.AccessServer;
import app.licensing.LicenseManager;
import app.licensing.ServerOperations;
import app.model.VehicleAssociation;
import app.project.ProjectEntry;
import com.dratalia.net.storage.errors.LicenseException;
import com.dratalia.net.storage.errors.StorageException;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Access client's login and licence request through AsyncAccessTask, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccessClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    Activity activity;
    AccessManager manager;

    @Before
    public void startServer() throws Exception {
        new File(folder.getRoot(), "Site A").mkdir();
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
        manager = AccessManager.instance = new AccessManager(activity, "test");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
    }

    /** Runs the main looper until the task's result has arrived. */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 1200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    Throwable login(String user, String password) throws InterruptedException {
        manager.credentials = new String[] {user, password};
        AtomicReference<Object[]> result = new AtomicReference<>();
        manager.login(activity, (connection, error) -> result.set(new Object[] {connection, error}), true);
        return (Throwable) await(result)[1];
    }

    @Test
    public void loginWithTheConfiguredUserGetsASession() throws Exception {
        assertNull(login("ann", "secret"));
        assertEquals("ann", manager.connection.userName);
        assertNotNull(manager.connection.token);
        assertTrue(manager.connection.getServerTime() > 0);
    }

    @Test
    public void projectListIsReadBackAndAProjectAdded() throws Exception {
        assertNull(login("ann", "secret"));
        ServerOperations operations = new ServerOperations(manager.connection);
        operations.addProject("Site B", null, 4, 47.5, 8.5, 400, 0.02);
        ArrayList<ProjectEntry> projects = operations.getProjects();
        assertEquals(2, projects.size());
        assertEquals("Site A", projects.get(0).name);
        assertEquals("Site B", projects.get(1).name);
        assertTrue(new File(folder.getRoot(), "Site B").isDirectory());
    }

    @Test
    public void vehicleAddedThenAssociatedIsListedWithItsProjectAndType() throws Exception {
        assertNull(login("ann", "secret"));
        ServerOperations operations = new ServerOperations(manager.connection);
        VehicleAssociation added = operations.addVehicle("Dozer 2");
        assertEquals(2, added.state);
        added.vehicleType = 4;
        added.state = 3;
        added.projectId = "7";
        operations.updateVehicle(added);
        ArrayList<VehicleAssociation> vehicles = operations.getVehicles();
        assertEquals(1, vehicles.size());
        VehicleAssociation listed = vehicles.get(0);
        assertEquals("Dozer 2", listed.name);
        assertEquals(4, listed.vehicleType);
        assertEquals(3, listed.state);
        assertEquals("7", listed.projectId);
    }

    @Test
    public void wrongPasswordIsReportedWithTheServersError() throws Exception {
        Throwable error = login("ann", "wrong");
        assertTrue(error instanceof StorageException);
        assertEquals(AccessServer.BAD_LOGIN, ((StorageException) error).errorCode);
        assertNull(manager.connection);
    }

    @Test
    public void licenceRequestIsRefusedAndNoKeyIsHeld() throws Exception {
        manager.credentials = new String[] {"ann", "secret"};
        AtomicReference<Throwable[]> result = new AtomicReference<>();
        manager.requestLicense(activity, null, (op, error) -> result.set(new Throwable[] {error}));
        Throwable error = await(result)[0];
        assertTrue(error instanceof LicenseException);
        assertEquals(AccessServer.LICENCE_REFUSED, ((LicenseException) error).errorCode);
        assertNull(LicenseManager.getInstance().getLicense(false));
    }
}
