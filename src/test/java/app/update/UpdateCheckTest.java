package app.update;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.core.content.FileProvider;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.alignment.Binder;
import app.fragment.DialogFragment;
import app.licensing.LicenseManager;
import app.model.SiteLicense;
import app.project.DocumentUris;
import app.survey3.SurveyActivity;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.activity.license.LicenceKeysTest;
import com.dratalia.activity.license.TabbedLicenseActivity;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The automatic update check that follows the licence screen's result asks the stand-in Access server, which
 * offers the version of its update.properties when newer than the app's (the manifest's versionCode 1). The test
 * begins behind the licence gate: it logs in on the licence screen and then holds a key itself, as after a granted
 * checkout (the stand-in grants none).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public TemporaryFolder site = new TemporaryFolder();
    static final byte[] APK = "PK new version".getBytes(StandardCharsets.US_ASCII);
    static final long DAY = 86400000L;
    AccessServer server;
    SmartDirtActivity screen;
    Intent licence;

    /** Logs the main screen in on its licence screen and holds a key, as after a granted checkout. */
    @Before
    public void logInHoldingAKey() throws Exception {
        forgetFileProviderPaths();
        server = new AccessServer(site.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        screen = LicenceKeysTest.startMainScreen(server);
        licence = shadowOf(screen).getNextStartedActivityForResult().intent;
        TabbedLicenseActivity keys = Robolectric.buildActivity(TabbedLicenseActivity.class, licence).setup().get();
        LicenceKeysTest.submit(keys, "ann", "secret");
        LicenceKeysTest.awaitLists(keys); // the screen's key list ends before the server stops
        SiteLicense held = new SiteLicense();
        held.licenseId = 7;
        held.status = 4;
        held.expiration = System.currentTimeMillis() + 7 * DAY;
        LicenseManager.getInstance().license = DocumentUris.grantedLicense = held;
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // The licence screen the start opened.
        }
    }

    @After
    public void stopServerAndDropTheLogin() throws Exception {
        server.stop();
        AccessManager.instance = null;
        LicenseManager.getInstance().license = DocumentUris.grantedLicense = null;
        SurveyActivity.fileListShown = false;
        forgetFileProviderPaths();
    }

    /** FileProvider keeps the paths of the data folder it first saw, and each Robolectric test has its own. */
    public static void forgetFileProviderPaths() throws ReflectiveOperationException {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /** Puts an update of the given version code in the server's folder; the licence screen ends with a key. */
    void checkForUpdate(int versionCode) throws Exception {
        Files.write(new File(site.getRoot(), "app.apk").toPath(), APK);
        Files.write(new File(site.getRoot(), "update.properties").toPath(),
            ("versionCode=" + versionCode + "\nversionName=2.1\napk=app.apk\n").getBytes(StandardCharsets.US_ASCII));
        shadowOf(screen).receiveResult(licence, Activity.RESULT_OK, null);
    }

    /** The update offer, once shown (a licence error dialog of the start may come after it). */
    AlertDialog offer() throws Exception {
        await(() -> screen.getSupportFragmentManager().manager.findFragmentByTag("update") != null);
        return (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().manager.findFragmentByTag("update")).dialog;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        checkForUpdate(2);
        AlertDialog offer = offer();
        assertEquals("Version 2.1 is available. Download and install it now?", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(APK, Files.readAllBytes(new File(screen.getCacheDir(), "updates/update.apk").toPath()));
    }

    @Test
    public void aFailedDownloadStartsNoInstall() throws Exception {
        checkForUpdate(2);
        AlertDialog offer = offer();
        new File(site.getRoot(), "app.apk").delete();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error updating app: "));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** With no newer version the automatic check after the licence screen opens the file list, which the start left to it. */
    @Test
    public void aDeclinedOfferGoesOnToTheFileList() throws Exception {
        checkForUpdate(2);
        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(0, list.requestCode);
        assertEquals(TabbedFilelistActionBar.class.getName(), list.intent.getComponent().getClassName());
    }

    @Test
    public void theAppsOwnVersionIsNotOfferedAndTheFileListOpens() throws Exception {
        checkForUpdate(1);
        await(() -> ((SharedPreferences) Binder.settings.prefs).getLong("settings*version*check*time", 0L) != 0L);
        assertNull(screen.getSupportFragmentManager().manager.findFragmentByTag("update"));
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(0, list.requestCode);
        assertEquals(TabbedFilelistActionBar.class.getName(), list.intent.getComponent().getClassName());
    }

    /** Check 6: without a key the server is not asked; with one, the automatic check asks once a day has passed. */
    @Test
    public void noCheckWithoutAKeyAndAnAutomaticOneOnceADay() throws Exception {
        SharedPreferences settings = (SharedPreferences) Binder.settings.prefs;
        long hourAgo = System.currentTimeMillis() - 3600000L;
        settings.edit().putLong("settings*version*check*time", hourAgo - DAY).commit();
        LicenseManager.getInstance().license = null;
        checkForUpdate(2);
        await(() -> settings.getLong("settings*version*check*time", 0L) > hourAgo);
        assertNull(screen.getSupportFragmentManager().manager.findFragmentByTag("update"));

        LicenseManager.getInstance().license = DocumentUris.grantedLicense;
        settings.edit().putLong("settings*version*check*time", hourAgo).commit();
        shadowOf(screen).receiveResult(licence, Activity.RESULT_OK, null);
        await(() -> settings.getLong("settings*version*check*time", 0L) > hourAgo);
        assertNull(screen.getSupportFragmentManager().manager.findFragmentByTag("update"));

        settings.edit().putLong("settings*version*check*time", hourAgo - DAY).commit();
        shadowOf(screen).receiveResult(licence, Activity.RESULT_OK, null);
        await(() -> screen.getSupportFragmentManager().manager.findFragmentByTag("update") != null);
    }
}
