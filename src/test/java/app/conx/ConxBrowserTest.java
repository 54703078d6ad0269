/*
 * Drives the file list's ConX tab in Robolectric against a local ConxServer that serves a
 * temporary folder. Setup writes one project folder, "Site A" under "Acme", holding design.xml and
 * notes.txt. It starts the server, points the conx_server preference at it, and captures the
 * intent the main screen uses to open the file list. Each test rebuilds the list from that intent
 * with conxTab, signs in through logIn and picks the first project and file through pickDesign,
 * using await to poll the main looper until a condition holds. Teardown stops the server and
 * clears static state that would otherwise carry into the next test.
 */
package app.conx;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.login.LoginFragment;
import app.net.NetRequest;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.smartdirt.SmartDirtActivity;

import conx.ConxServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The file list's ConX tab against the stand-in service: login, project and file lists, download, newer version. */
@RunWith(RobolectricTestRunner.class)
public class ConxBrowserTest {
    /**
     * TemporaryFolder removes its files after each test, so every test starts from the same
     * two-file project.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ConxServer server;
    private File design;
    private Intent fileList;
    private SmartDirtActivity screen;

    @Before
    public void start() throws Exception {
        // The server is rooted at the parent, Acme, so Site A is its only project; that is why
        // pickDesign waits for exactly one project row.
        final File site = folder.newFolder("Acme", "Site A");
        design = new File(site, "design.xml");
        Files.write(design.toPath(), "<design/>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(site, "notes.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        // The credentials match the username logIn types and the "secret" password the passing
        // tests use; port 0 is read back with port() when the preference is written.
        server = new ConxServer(site.getParentFile(), 0, "surveyor", "secret");
        server.server.start();
        // With the shared AuthService cleared, each test starts signed out, so the file list shows
        // the login dialog that logIn asserts on.
        AuthService.instance = null;
        screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        // commit() writes synchronously, so the server address is stored before the file list is
        // built and reads it.
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putString("conx_server", "http://127.0.0.1:" + server.port()).commit();
        // The menu click can start more than one activity, so started intents are drained until
        // the TabbedFilelistActionBar one is found and kept for conxTab.
        shadowOf(screen).clickMenuItem(com.dratalia.smartdirt.R.id.zoom1_select);
        while (fileList == null) {
            final Intent started = shadowOf(screen).getNextStartedActivity();
            if (started.getComponent().getClassName().equals(TabbedFilelistActionBar.class.getName())) {
                fileList = started;
            }
        }
    }

    @After
    public void stop() {
        server.server.stop(0);
        // These statics outlive a test; resetting them keeps later tests from seeing this test's
        // server, tab or project state.
        NetRequest.server = null;
        TabbedFilelistActionBar.SELECTED_TAB = 0;
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
    }

    /** The file list opened from the main screen, on its ConX tab. */
    private TabbedFilelistActionBar conxTab() {
        // Each call builds a new activity from the same captured intent, so the second pick in the
        // newer-version test runs on a fresh list.
        final TabbedFilelistActionBar list = Robolectric.buildActivity(TabbedFilelistActionBar.class, fileList).setup().get();
        list.tabHost.setCurrentTabByTag("conx");
        // Idling runs the work posted by the tab switch, so the ConX fragment and its login dialog
        // exist before they are looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Types the fixed username and the given password, presses the dialog's positive button and
     * idles the looper. It returns the fragment so callers can check whether its dialog stays open
     * and what error it shows.
     */
    private static LoginFragment logIn(Activity list, String password) {
        final LoginFragment login = (LoginFragment) list.getFragmentManager().findFragmentByTag("login");
        assertNotNull("the login dialog opens first", login);
        login.usernameField.setText("surveyor");
        login.passwordField.setText(password);
        ((AlertDialog) login.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Lists the projects, picks the first, then its first file (design.xml). */
    private static void pickDesign(TabbedFilelistActionBar list) throws Exception {
        final ProjectFragment tab = (ProjectFragment) list.getFragmentManager().findFragmentByTag("conx");
        // The lists fill asynchronously from the server. Two files are expected in both tests:
        // design.xml with notes.txt, or design.xml with Job 7.adf after the move and delete.
        await(() -> tab.projectAdapter.getCount() == 1);
        shadowOf(tab.projectList).performItemClick(0);
        await(() -> tab.fileAdapter.getCount() == 2);
        shadowOf(tab.fileList).performItemClick(0);
    }

    @Test
    public void downloadsAFileAndOffersItsNewerVersion() throws Exception {
        final TabbedFilelistActionBar list = conxTab();
        logIn(list, "secret");
        pickDesign(list);
        final File saved = new File(DocumentUris.getCacheDir(), "Site A/design.xml");
        await(list::isFinishing);
        // The list finishes with the downloaded file's absolute path in the "Choice" extra.
        assertEquals(saved.getAbsolutePath(), shadowOf(list).getResultIntent().getStringExtra("Choice"));
        assertArrayEquals("<design/>".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved.toPath()));

        // ConX gets a newer version; choosing the file again offers it
        Files.write(design.toPath(), "<design v='2'/>".getBytes(StandardCharsets.UTF_8));
        // Setting the server copy's time 60000 ms, one minute, past the local copy makes the
        // server's version the newer one.
        design.setLastModified(saved.lastModified() + 60000);
        // logIn is not called again: the session from the first sign-in still holds for this
        // second list.
        final TabbedFilelistActionBar again = conxTab();
        pickDesign(again);
        await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)); // the check's answer
        final AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A newer version of design.xml is on ConX. Download it?", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(again::isFinishing);
        assertArrayEquals("<design v='2'/>".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved.toPath()));
    }

    /** A job fetched from ConX has no row in the project table: it opens in the default project, as a file from another app. */
    @Test
    public void aJobFetchedFromConxOpens() throws Exception {
        // The job written by designJob is moved into the served project folder, so the server
        // lists it beside design.xml.
        Files.move(OpenProjectTest.designJob("Job 7.adf").toPath(), new File(design.getParentFile(), "Job 7.adf").toPath());
        // Removing notes.txt keeps the file count at the two that pickDesign waits for.
        Files.delete(new File(design.getParentFile(), "notes.txt").toPath());
        final TabbedFilelistActionBar list = conxTab();
        logIn(list, "secret");
        pickDesign(list); // the first file, Job 7.adf
        await(list::isFinishing);
        // The list's result is handed back to the main screen as the answer to the file-list
        // intent captured in setup.
        shadowOf(screen).receiveResult(fileList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        await(() -> screen.projectLoaded);
        assertEquals("Site", screen.project.currentGrid.name);
        assertSame(ProjectManager.getDefaultInstance().defaultProject, screen.project.record);
    }

    @Test
    public void anEmptyOrWrongPasswordShowsTheLoginAgain() throws Exception {
        final TabbedFilelistActionBar list = conxTab();
        // An empty password keeps the dialog open.
        final LoginFragment login = logIn(list, "");
        assertTrue(login.getDialog().isShowing());

        logIn(list, "wrong");
        // A wrong password is sent to the server, so the error text appears only after the reply
        // arrives.
        await(() -> login.errorText.getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.loginBadCredentials), login.errorText.getText().toString());
        // Idling again checks that no posted work closes the dialog after the error is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getDialog().isShowing());
        assertEquals(0, ((ProjectFragment) list.getFragmentManager().findFragmentByTag("conx")).projectAdapter.getCount());
    }
}
