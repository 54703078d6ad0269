package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;

import app.login.LoginFragment;

import com.dratalia.activity.license.LicenceKeysTest;
import com.dratalia.activity.license.TabbedLicenseActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login on the licence screen refreshes the company's projects into the local project table at once
 * (GetProjectsOp), also after a refused one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectSyncTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    TabbedLicenseActivity licence;

    @Before
    public void startServerAndScreen() throws Exception {
        new File(folder.getRoot(), "Site A").mkdir();
        new File(folder.getRoot(), "Site B").mkdir();
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        ProjectManager.instance = null;
        licence = LicenceKeysTest.openLicenceScreen(LicenceKeysTest.startMainScreen(server));
    }

    @After
    public void stopServer() throws Exception {
        LicenceKeysTest.awaitLists(licence); // the screen's key lists end before the server stops
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
    }

    /** Waits until the project table holds count projects. */
    ArrayList<ProjectEntry> projects(int count) throws InterruptedException {
        LicenceKeysTest.await(() -> ProjectManager.instance.getAllProjects().size() == count);
        return ProjectManager.instance.getAllProjects();
    }

    @Test
    public void loginRefreshesTheServersProjectsAtOnceAfterARefusedOne() throws Exception {
        LoginFragment login = LicenceKeysTest.submit(licence, "ann", "wrong");
        LicenceKeysTest.await(() -> login.errorText.getVisibility() == View.VISIBLE);
        LicenceKeysTest.submit(licence, "ann", "secret");
        assertEquals(2, projects(2).size());
        assertEquals("Site A", ProjectManager.instance.getProjectByHandle(1).name);
        assertEquals("Site B", ProjectManager.instance.getProjectByHandle(2).name);
    }

    /**
     * At the next login (the keys-in-use tab) a project renamed on the server moves its local folder, and one removed
     * is dropped; the others keep their ids.
     */
    @Test
    public void renamedProjectMovesItsFolderAndARemovedOneIsDropped() throws Exception {
        LicenceKeysTest.submit(licence, "ann", "secret");
        projects(2);
        File cached = new File(ProjectManager.instance.accessDir, "Site B/plan.xml");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        new File(folder.getRoot(), "Site B").renameTo(new File(folder.getRoot(), "Site C"));
        new File(folder.getRoot(), "Site A/.id").delete();
        new File(folder.getRoot(), "Site A").delete();
        ProjectManager.instance.lastRefreshTime = 0;
        licence.tabHost.setCurrentTabByTag("inUse");
        assertEquals(1, projects(1).size());
        assertEquals("Site C", ProjectManager.instance.getProjectByHandle(2).name);
        assertEquals(null, ProjectManager.instance.getProjectByHandle(1));
        assertTrue(new File(ProjectManager.instance.accessDir, "Site C/plan.xml").exists());
    }
}
