package app.conx;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.data.FileItem;
import app.login.LoginFragment;
import app.net.NetRequest;
import app.project.DocumentUris;
import app.ui.BaseActivity;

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

/** The ConX browser against the stand-in service: login, project and file lists, download. */
@RunWith(RobolectricTestRunner.class)
public class ConxBrowserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ConxServer server;
    private BaseActivity activity;
    private ProjectFragment fragment;

    @Before
    public void start() throws Exception {
        final File site = folder.newFolder("Acme", "Site A");
        Files.write(new File(site, "design.xml").toPath(), "<design/>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(site, "notes.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        server = new ConxServer(site.getParentFile(), 0, "surveyor", "secret");
        server.server.start();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("conx_server", "http://127.0.0.1:" + server.port()).commit();
        AuthService.instance = null;
        fragment = new ProjectFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        server.server.stop(0);
        NetRequest.server = null;
    }

    private LoginFragment logIn(String password) {
        final LoginFragment login = (LoginFragment) activity.getFragmentManager().findFragmentByTag("login");
        assertNotNull("the login dialog opens first", login);
        login.usernameField.setText("surveyor");
        login.passwordField.setText(password);
        ((AlertDialog) login.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return login;
    }

    @Test
    public void logsInListsAProjectsFilesAndDownloadsOne() throws Exception {
        logIn("secret");
        await(() -> fragment.projectAdapter.getCount() == 1);
        assertEquals("Acme", ((D0.CompanyInfo) ((D0.DataSource) fragment.session.company).entry).name);

        fragment.onItemClick(fragment.projectList, null, 0, 0);
        await(() -> fragment.fileAdapter.getCount() == 2);
        assertEquals("design.xml", ((FileItem) fragment.fileAdapter.getItem(0)).info.name);

        fragment.onItemClick(fragment.fileList, null, 0, 0);
        final File saved = new File(DocumentUris.getCacheDir(), "Site A/design.xml");
        await(saved::exists);
        assertArrayEquals("<design/>".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aWrongPasswordShowsTheLoginAgainWithTheError() throws Exception {
        final LoginFragment login = logIn("wrong");
        await(() -> login.errorText.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.loginBadCredentials), login.errorText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getDialog().isShowing());
        assertEquals(0, fragment.projectAdapter.getCount());
    }
}
