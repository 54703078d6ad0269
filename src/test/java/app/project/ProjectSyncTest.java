package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;

import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: a login from the main screen refreshes the company's projects into the local project table (GetProjectsOp). */
@RunWith(RobolectricTestRunner.class)
public class ProjectSyncTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    SmartDirtActivity screen;

    @Before
    public void startServerAndScreen() throws Exception {
        new File(folder.getRoot(), "Site A").mkdir();
        new File(folder.getRoot(), "Site B").mkdir();
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        AccessManager.instance = null;
        ProjectManager.instance = null;
        screen = Robolectric.buildActivity(SmartDirtActivity.class).create().get();
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
    }

    /** Logs in as the main screen's AccessManager does and waits until the project table holds count projects. */
    ArrayList<ProjectEntry> loginAndRefresh(int count) throws InterruptedException {
        AccessManager.instance.credentials = new String[] {"ann", "secret"};
        AccessManager.instance.login(screen, (connection, error) -> { }, true);
        ArrayList<ProjectEntry> projects = ProjectManager.instance.getAllProjects();
        for (int i = 0; i < 1200 && projects.size() != count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            projects = ProjectManager.instance.getAllProjects();
        }
        return projects;
    }

    @Test
    public void loginRefreshesTheServersProjectsIntoTheProjectTable() throws Exception {
        ArrayList<ProjectEntry> projects = loginAndRefresh(2);
        assertEquals(2, projects.size());
        assertEquals("Site A", ProjectManager.instance.getProjectByHandle(1).name);
        assertEquals("Site B", ProjectManager.instance.getProjectByHandle(2).name);
    }

    /** At the next refresh a project renamed on the server moves its local folder, and one removed is dropped. */
    @Test
    public void renamedProjectMovesItsFolderAndARemovedOneIsDropped() throws Exception {
        loginAndRefresh(2);
        File cached = new File(ProjectManager.instance.accessDir, "Site A/plan.xml");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        new File(folder.getRoot(), "Site A").renameTo(new File(folder.getRoot(), "Site 0"));
        new File(folder.getRoot(), "Site B").delete();
        ProjectManager.instance.lastRefreshTime = 0;
        ArrayList<ProjectEntry> projects = loginAndRefresh(1);
        assertEquals(1, projects.size());
        assertEquals("Site 0", ProjectManager.instance.getProjectByHandle(1).name);
        assertEquals(null, ProjectManager.instance.getProjectByHandle(2));
        assertTrue(new File(ProjectManager.instance.accessDir, "Site 0/plan.xml").exists());
    }
}
