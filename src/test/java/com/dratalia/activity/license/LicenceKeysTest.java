/*
 * Drives the licence screen against an AccessServer run in a temporary folder whose licences.csv
 * holds the keys. Before each test, the file is written and the server started. The main screen is
 * then set up with no login and pointed at the server, and the licence screen is built from the
 * intent it started. submit fills and confirms the login dialog. awaitLists and await poll while
 * idling the main looper, so that results posted by Access tasks are delivered before the asserts.
 * After each test, the server is stopped and the static AccessManager.instance and held licence
 * are cleared, so no login or key leaks into the next test.
 */
package com.dratalia.activity.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import access.ops.AccessManager;
import access.ops.CheckoutLicenseOp;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.license.ExpireWarningDialog;
import app.license.InUseKeysFragment;
import app.license.LicenseListFragment;
import app.licensing.LicenseManager;
import app.login.LoginFragment;
import app.model.SiteLicense;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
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
 * The licence screen that the main screen opens without a key asks for the Access login; the stand-in
 * server then lists the user's keys and keys in use; a tap asks for the key, which the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceKeysTest {
    TabbedLicenseActivity screen;
    LicenseListFragment keys;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started with port 0; the port actually used is read back through server.port() when the main
     * screen is pointed at it.
     */
    AccessServer server;
    /**
     * 24 * 3600 is int arithmetic (86400), and the 1000L widens the product to long: 86,400,000
     * ms.
     */
    static final long DAY = 24 * 3600 * 1000L;
    /**
     * Static, so it is computed once when the class loads and is shared by every test; the
     * expected expiry texts are formatted from this same value.
     */
    static final long LATER = System.currentTimeMillis() + 100 * DAY;

    @Before
    public void openTheLicenceScreen() throws Exception {
        // The key-7 row is a parameter so that keyTakenMeanwhileNamesTheTappedKey can rewrite it
        // while the server runs.
        writeKeys("key,7,-1,0," + LATER + ",North,Bob,Key 7,1");
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        screen = openLicenceScreen(startMainScreen(server));
        keys = (LicenseListFragment) screen.getFragmentManager().findFragmentByTag("keys");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        AccessManager.instance = null;
        LicenseManager.getInstance().license = null;
    }

    /**
     * Writes three lines to licences.csv in the server's folder: a code line, the given key-7 row
     * and a fixed key-8 row. The list tests see key 7 among the user's keys and key 8 among the
     * keys in use.
     */
    void writeKeys(String key7) throws Exception {
        Files.write(new File(folder.getRoot(), "licences.csv").toPath(), String.join("\n",
            "code,1,SmartDirt,ann,SmartDirt for ann", key7, "key,8,2,0," + LATER + ",South,Eve,Key 8,1").getBytes());
    }

    /** Starts the main screen, with no login and no key held, pointed at the server. */
    public static SmartDirtActivity startMainScreen(AccessServer server) {
        // Cleared before setup, so the main screen finds no login and starts the licence screen
        // that openLicenceScreen picks up.
        AccessManager.instance = null;
        SmartDirtActivity main = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        // commit writes synchronously, so the server address is stored before the licence screen
        // is built from the main screen's intent.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
        return main;
    }

    /** Opens the licence screen that the main screen started. */
    public static TabbedLicenseActivity openLicenceScreen(SmartDirtActivity main) {
        return Robolectric.buildActivity(TabbedLicenseActivity.class,
            shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Enters the user name and password in the Access login dialog over the screen (the licence screen's) and logs in. */
    public static LoginFragment submit(Activity screen, String user, String password) {
        // Idles first so that a login dialog the screen posts is attached before it is looked up
        // by its tag "login".
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) screen.getFragmentManager().findFragmentByTag("login");
        assertTrue(login.getDialog().isShowing());
        login.usernameField.setText(user);
        login.passwordField.setText(password);
        ((AlertDialog) login.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after the click so that work the login posts to the main looper runs before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * Waits until each key list that the licence screen has started (its keys, and its keys in use once shown) is
     * shown or has failed, so that no Access task of the screen outlives the server; returns the keys fragment.
     */
    public static LicenseListFragment awaitLists(Activity screen) throws InterruptedException {
        LicenseListFragment keys = (LicenseListFragment) screen.getFragmentManager().findFragmentByTag("keys");
        // This is null until the in-use tab has been shown; the wait condition then treats that
        // list as finished.
        InUseKeysFragment inUse = (InUseKeysFragment) screen.getFragmentManager().findFragmentByTag("inUse");
        await(() -> (keys.licenses != null || !keys.errorMessage.isEmpty())
            && (inUse == null || inUse.licenses != null || !inUse.errorMessage.isEmpty()));
        return keys;
    }

    /** Whether an alert dialog with the message has been shown. */
    static boolean shown(String message) {
        return ShadowAlertDialog.getShownDialogs().stream()
            .anyMatch(d -> message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())));
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1200 times at 25 ms, about 30 seconds. Each round idles the main looper so
        // results posted from other threads are delivered; if the condition is still false
        // afterwards, the assert fails the test.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first row's two lines: the key, then its status and expiry. */
    static String firstRow(ListView list) {
        // Builds the row straight from the adapter with no recycled view, so it works whether or
        // not the list has been laid out.
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + "\n"
            + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    @Test
    public void loginListsTheUsersKeysAndKeysInUseAndACheckoutIsRefused() throws Exception {
        submit(screen, "ann", "secret");
        awaitLists(screen);
        assertEquals("", keys.errorMessage);
        // Only key 7 is listed here, even though the file also holds key 8, which appears instead
        // on the in-use tab checked below.
        assertEquals(1, keys.listView.getCount());
        String expires = ", expires " + DateFormat.getDateInstance().format(new Date(LATER));
        assertEquals("North 7\nFree to check out" + expires, firstRow(keys.listView));
        assertFalse(AccessManager.instance.connection.operationsEnabled); // the stand-in enables none by itself

        keys.listView.performItemClick(null, 0, 0);
        // The checkout runs in the background, so the test waits for the fragment's error message
        // before checking its text.
        await(() -> !keys.errorMessage.isEmpty());
        String refusal = "Error checking out key: Licence refused: this server grants no keys";
        assertEquals(refusal, keys.errorMessage);
        // Idles so that the dialog with the same message is shown before shown() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(refusal));
        assertNull(LicenseManager.getInstance().getLicense(false));
        assertFalse(screen.isFinishing());

        // Switching tabs creates the in-use fragment, so it is looked up only afterwards and
        // awaitLists is run again to wait for its list.
        screen.tabHost.setCurrentTabByTag("inUse");
        InUseKeysFragment inUse = (InUseKeysFragment) screen.getFragmentManager().findFragmentByTag("inUse");
        awaitLists(screen);
        assertEquals("", inUse.errorMessage);
        assertEquals(1, inUse.listView.getCount());
        assertEquals("South 8\nIn use" + expires, firstRow(inUse.listView));
    }

    @Test
    public void emptyOrWrongPasswordShowsTheErrorAndAsksAgain() throws Exception {
        LoginFragment login = submit(screen, "ann", "");
        // Checked right after submit, without await: the empty password already yields this text.
        assertEquals("Wrong user name or password.", login.errorText.getText().toString());
        assertTrue(login.getDialog().isShowing());
        assertFalse(screen.isFinishing());

        submit(screen, "ann", "wrong");
        // The wrong password needs the server's answer, so the test waits for the text it sends
        // back.
        await(() -> login.errorText.getText().toString().equals("Invalid user name, password or token"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getDialog().isShowing());
        assertNull(AccessManager.instance.credentials);
        assertNull(keys.licenses);
    }

    /** Error 445: the key was taken by another user after the list was shown; the message names the key tapped. */
    @Test
    public void keyTakenMeanwhileNamesTheTappedKey() throws Exception {
        submit(screen, "ann", "secret");
        awaitLists(screen);
        assertEquals("", keys.errorMessage);
        // The row is rewritten after the list is shown and before the tap, so the checkout meets a
        // key the list still showed as free.
        writeKeys("key,7,4,0," + LATER + ",North,Eve,Key 7,2");
        keys.listView.performItemClick(null, 0, 0);
        String taken = "This key of North is in use by Bob.";
        await(() -> shown(taken) || !keys.errorMessage.isEmpty());
        // This refusal is reported by a dialog naming the tapped key's site, not in the fragment's
        // error message.
        assertEquals("", keys.errorMessage);
        assertTrue(shown(taken));
        assertNull(AccessManager.instance.credentials);
    }

    @Test
    public void keyEndingWithinFifteenDaysWarnsOnce() throws Exception {
        SiteLicense held = new SiteLicense();
        held.status = 4;
        // 5 days plus one hour is 435,600,000 ms ahead, which daysRemaining reports as 5; the
        // extra hour keeps the count at 5 while the test runs.
        held.expiration = System.currentTimeMillis() + 5 * DAY + 3600000;
        LicenseManager.getInstance().license = held;
        CheckoutLicenseOp checkout = new CheckoutLicenseOp(held);
        // Delivered twice, yet the count below expects exactly one dialog with the expiry title.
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
