package app.deferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import access.server.AccessProtocol;
import access.server.AccessServer;

import app.licensing.ServerConnection;
import app.licensing.ServerOperations;
import app.model.VehicleAssociation;

import com.dratalia.net.storage.errors.StorageException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The position upload job (J20) against the stand-in Access server. */
@RunWith(RobolectricTestRunner.class)
public class PositionUploadJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    File sites;
    ServerConnection connection;

    @Before
    public void login() throws Exception {
        sites = folder.newFolder("sites");
        new File(sites, "Site A").mkdir();
        server = new AccessServer(sites, 0, "ann", "secret");
        server.expired = true; // the account flag that enables the server operations of uploads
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

    /** A track file of points 0..2; point 1 is flagged and stays behind. */
    File track() throws Exception {
        File file = folder.newFile();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(String.format("%-64s", "TRACKFILE1 0 2").getBytes(StandardCharsets.US_ASCII));
            for (int n = 0; n < 3; n++) {
                out.writeByte(n == 1 ? 1 : 0);
                out.writeLong(1000L * n);
                for (int value = 0; value < 5; value++)
                    out.writeDouble(n * 10 + value);
            }
        }
        return file;
    }

    @Test
    public void positionsGoToTheNamedProjectAndTheFileIsDeleted() throws Exception {
        File file = track();
        PositionUploadJob job = new PositionUploadJob(0, 0L, file, "ann", "Site%20A,1", "2");
        assertTrue(job.execute(connection, null, null));
        assertFalse(file.exists());
        List<String> lines = Files.readAllLines(new File(sites, "Site A/positions.csv").toPath());
        assertEquals(List.of("ann,0,0.0,1.0,2.0,3.0,4.0", "ann,2000,20.0,21.0,22.0,23.0,24.0"), lines);
    }

    @Test
    public void anUnknownHandleIsRefusedAndTheFileKept() throws Exception {
        File file = track();
        PositionUploadJob job = new PositionUploadJob(0, 0L, file, "ann", "Gone,9", "");
        assertThrows(StorageException.class, () -> job.execute(connection, null, null));
        assertTrue(file.exists());
    }

    /** TrackingJob's vehicle job (type 0): creates the vehicle once; a second of that name and type, in any case, reuses it. */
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
