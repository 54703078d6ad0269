package app.deferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import access.server.AccessProtocol;
import access.server.AccessServer;

import app.licensing.ServerConnection;
import app.licensing.ServerOperations;
import app.model.VehicleAssociation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** The vehicle job of TrackingJob (J20) against the stand-in Access server. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    ServerConnection connection;

    @Before
    public void login() throws Exception {
        File sites = folder.newFolder("sites");
        server = new AccessServer(sites, 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        connection = new ServerConnection(server.port(), "test", "127.0.0.1");
        connection.connect();
        connection.authenticate("ann", "secret");
    }

    @After
    public void stop() throws Exception {
        connection.disconnect();
        server.stop();
    }

    @Test
    public void vehicleJobCreatesTheVehicleOnceAndThenReusesIt() throws Exception {
        File file = folder.newFile();
        assertTrue(new TrackingJob("job.vehicle", 0, 0L, file, "Dozer 7", "Dozer", "Site A", 0).execute(connection, null, null));
        assertTrue(new TrackingJob("job.vehicle", 0, 0L, file, "dozer 7", "DOZER", "Site B", 0).execute(connection, null, null));
        List<VehicleAssociation> vehicles = new ServerOperations(connection).getVehicles();
        assertEquals(1, vehicles.size());
        assertEquals("Dozer 7", vehicles.get(0).name);
        assertEquals(4, vehicles.get(0).vehicleType);
        assertEquals("Site B", vehicles.get(0).projectId);
    }
}
