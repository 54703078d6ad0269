package app.update;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.alignment.Binder;
import app.licensing.LicenseManager;
import app.model.SiteLicense;
import app.project.DocumentUris;
import app.survey.storage.MapUtils;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * J26: "Check for updates" from the settings screen (its CheckUpdate result) asks the stand-in Access server, which
 * offers the version of its update.properties when newer than the app's. The test begins behind the licence gate:
 * it holds a key itself, as after a granted checkout (the stand-in grants none).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public TemporaryFolder site = new TemporaryFolder();
    static final byte[] APK = "PK new version".getBytes(StandardCharsets.US_ASCII);
    static final long DAY = 86400000L;
    AccessServer server;
    SmartDirtActivity screen;

    /** Logs the main screen in to the stand-in server (a re-login) and holds a key, as after a granted checkout. */
    @Before
    public void logInHoldingAKey() throws Exception {
        forgetFileProviderPaths();
        AccessManager.instance = null;
        server = new AccessServer(site.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
        AccessManager.instance.credentials = new String[] {"ann", "secret"};
        AccessManager.instance.reconnect();
        SiteLicense held = new SiteLicense();
        held.licenseId = 7;
        held.status = 4;
        held.expiration = System.currentTimeMillis() + 7 * DAY;
        LicenseManager.getInstance().license = DocumentUris.grantedLicense = held;
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // The file list and licence screens the start opened.
        }
    }

    @After
    public void stopServerAndDropTheLogin() throws Exception {
        server.stop();
        AccessManager.instance = null;
        LicenseManager.getInstance().license = DocumentUris.grantedLicense = null;
        forgetFileProviderPaths();
    }

    /** FileProvider keeps the paths of the data folder it first saw, and each Robolectric test has its own. */
    static void forgetFileProviderPaths() throws ReflectiveOperationException {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /** Puts an update of the given version code in the server's folder and asks from the settings screen. */
    void checkForUpdate(int versionCode) throws Exception {
        Files.write(new File(site.getRoot(), "app.apk").toPath(), APK);
        Files.write(new File(site.getRoot(), "update.properties").toPath(),
            ("versionCode=" + versionCode + "\nversionName=2.1\napk=app.apk\n").getBytes(StandardCharsets.US_ASCII));
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("CheckUpdate", true));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        checkForUpdate(MapUtils.getVersionCode(screen) + 1);
        await(() -> screen.getSupportFragmentManager().manager.findFragmentByTag("update") != null);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Version 2.1 is available. Download and install it now?", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(APK, Files.readAllBytes(new File(screen.getCacheDir(), "updates/update.apk").toPath()));
    }

    @Test
    public void equalVersionIsNotOffered() throws Exception {
        checkForUpdate(MapUtils.getVersionCode(screen));
        await(() -> ((SharedPreferences) Binder.settings.prefs).getLong("settings*version*check*time", 0L) != 0L);
        assertNull(screen.getSupportFragmentManager().manager.findFragmentByTag("update"));
    }

    /**
     * Check 6: without a key even the user's check asks nothing; with one, the automatic check after the licence
     * screen asks only once a day has passed since the last.
     */
    @Test
    public void noCheckWithoutAKeyAndAnAutomaticOneOnceADay() throws Exception {
        SharedPreferences settings = (SharedPreferences) Binder.settings.prefs;
        long hourAgo = System.currentTimeMillis() - 3600000L;
        settings.edit().putLong("settings*version*check*time", hourAgo).commit();
        LicenseManager.getInstance().license = null;
        checkForUpdate(MapUtils.getVersionCode(screen) + 1);
        await(() -> settings.getLong("settings*version*check*time", 0L) > hourAgo);
        assertNull(screen.getSupportFragmentManager().manager.findFragmentByTag("update"));

        LicenseManager.getInstance().license = DocumentUris.grantedLicense;
        settings.edit().putLong("settings*version*check*time", hourAgo).commit();
        screen.onActivityResult(4, Activity.RESULT_OK, null);
        await(() -> settings.getLong("settings*version*check*time", 0L) > hourAgo);
        assertNull(screen.getSupportFragmentManager().manager.findFragmentByTag("update"));

        settings.edit().putLong("settings*version*check*time", hourAgo - DAY).commit();
        screen.onActivityResult(4, Activity.RESULT_OK, null);
        await(() -> screen.getSupportFragmentManager().manager.findFragmentByTag("update") != null);
    }
}
