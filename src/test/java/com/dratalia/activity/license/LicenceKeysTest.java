package com.dratalia.activity.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import access.ops.AccessManager;
import access.ops.CheckoutLicenseOp;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.license.ExpireWarningDialog;
import app.license.LicenseListFragment;
import app.licensing.LicenseManager;
import app.model.SiteLicense;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J22: the licence screen that the main screen opens without a key lists the keys of the stand-in Access
 * server; a tap asks for the key, which the server refuses; a key near its end warns once.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceKeysTest {
    TabbedLicenseActivity screen;
    LicenseListFragment keys;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    AccessServer server;
    static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void openTheLicenceScreen() throws Exception {
        long later = System.currentTimeMillis() + 100 * DAY;
        Files.write(new File(folder.getRoot(), "licences.csv").toPath(), String.join("\n",
            "code,1,SmartDirt,ann,SmartDirt for ann",
            "key,7,-1,0," + later + ",North,Bob,Key 7,1",
            "key,8,2,0," + later + ",South,Eve,Key 8,1").getBytes());
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        AccessManager.instance = null;
        SmartDirtActivity main = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(main).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
        AccessManager.instance.credentials = new String[] {"ann", "secret"};
        Intent licence = shadowOf(main).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(TabbedLicenseActivity.class, licence).setup().get();
        keys = (LicenseListFragment) screen.getFragmentManager().findFragmentByTag("keys");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        AccessManager.instance = null;
        LicenseManager.getInstance().license = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void keysAreListedAndACheckoutIsRefused() throws Exception {
        await(() -> keys.licenses != null || !keys.errorMessage.isEmpty());
        assertEquals("", keys.errorMessage);
        assertEquals(1, keys.listView.getCount());
        assertEquals("North 7", ((TextView) keys.listView.getAdapter().getView(0, null, keys.listView)
            .findViewById(android.R.id.text1)).getText().toString());

        keys.listView.performItemClick(null, 0, 0);
        await(() -> !keys.errorMessage.isEmpty());
        String refusal = "Error checking out key: Licence refused: this server grants no keys";
        assertEquals(refusal, keys.errorMessage);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getShownDialogs().stream()
            .anyMatch(d -> refusal.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
        assertNull(LicenseManager.getInstance().getLicense(false));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void keyEndingWithinFifteenDaysWarnsOnce() throws Exception {
        SiteLicense held = new SiteLicense();
        held.status = 4;
        held.expiration = System.currentTimeMillis() + 5 * DAY + 3600000;
        LicenseManager.getInstance().license = held;
        CheckoutLicenseOp checkout = new CheckoutLicenseOp(held);
        keys.onOperationComplete(checkout, null);
        keys.onOperationComplete(checkout, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, keys.daysRemaining);
        assertTrue(screen.getFragmentManager().findFragmentByTag("Expire dialog") instanceof ExpireWarningDialog);
        String title = screen.getString(com.dratalia.smartdirt.R.string.expire_title);
        assertEquals(1, ShadowAlertDialog.getShownDialogs().stream()
            .filter(d -> title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).count());
        assertTrue(screen.isFinishing());
    }
}
