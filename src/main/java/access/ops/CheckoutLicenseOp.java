/*
 * Checks out a license in one of two modes chosen by the constructor. Mode 0 checks out a given
 * SiteLicense, and its message ends with the key, so key 12 gives "Checkout key #12". Mode 1 uses
 * a text value both as the LicenseManager site filter and as a user name. It fetches the licenses
 * and, for each one with status 4 that lists that user and meets the expiration and disabled
 * tests, releases the current license and checks that one out. Both modes keep the connection in
 * the inherited field.
 */
package access.ops;

import android.util.Log;

import com.dratalia.net.storage.errors.StorageException;

import app.licensing.LicenseManager;
import app.model.LicenseUser;
import app.model.SiteLicense;
import app.licensing.ServerConnection;

import java.util.ArrayList;

public final class CheckoutLicenseOp extends AccessOperation {

    /**
     * Only ever 0 or 1 from the constructors, so the default branch returns the connection
     * unchanged.
     */
    public final int mode;
    /**
     * A SiteLicense in mode 0 and a String in mode 1; execute casts it to match the mode.
     */
    public final Comparable argument;

    public CheckoutLicenseOp(SiteLicense license) {
        super("Checkout key #", 3);
        this.mode = 0;
        message = message + license.key;
        this.argument = license;
    }

    public CheckoutLicenseOp(String s, String text) {
        super(s, 4);
        this.mode = 1;
        this.argument = text;
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        switch (mode) {
            case 0: {
                SiteLicense license = (SiteLicense) this.argument;
                if (connection != null) {
                    // A passed connection replaces the stored one; the stored one is used only
                    // when none is passed.
                    this.connection = connection;
                }
                if (this.connection != null) {
                    LicenseManager licenseManager = LicenseManager.getInstance();
                    ServerConnection current = this.connection;
                    String clientId = connection.clientId;
                    licenseManager.checkoutLicense(current, license, clientId);
                    return connection;
                }
                // Code 1004 lies in the range AsyncAccessTask retries, but it retries only
                // LoginOp, so here the error is recorded.
                throw new StorageException("No storage client for checkout operation", 1004);
            }
            case 1: {
                String filter = (String) this.argument;
                if (connection == null) {
                    throw new StorageException("GetLicenseSiteCompatOp failed to connect", 1004);
                }
                this.connection = connection;
                LicenseManager manager = LicenseManager.getInstance();
                manager.setSiteFilter(filter);
                ArrayList<SiteLicense> siteLicenses = manager.getLicenses(connection, 30000L);
                for (SiteLicense siteLicense : siteLicenses) {
                    if (siteLicense.status == 4) {
                        boolean listed = false;
                        // Names are compared exactly; a match in either users or sharedUsers makes
                        // the license listed.
                        for (LicenseUser user : (Iterable<LicenseUser>) siteLicense.users) {
                            if (user.name.equals(filter)) {
                                listed = true;
                                break;
                            }
                        }
                        for (LicenseUser user2 : (ArrayList<LicenseUser>) siteLicense.sharedUsers) {
                            if (user2.name.equals(filter)) {
                                listed = true;
                                break;
                            }
                        }
                        boolean eligible = listed && siteLicense.expiration < System.currentTimeMillis() && !siteLicense.disabled;
                        if (eligible) {
                            // The loop does not stop after a checkout, so with several eligible
                            // licenses each is checked out in turn and the last one stays checked
                            // out.
                            manager.releaseLicense(connection);
                            manager.checkoutLicense(connection, siteLicense, connection.clientId);
                            SiteLicense checkedOut = manager.getCheckedOutLicense(false);
                            if (checkedOut != null) {
                                Log.i("w0.j",
                                        "Checked out site license " + checkedOut.name);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        return connection;
    }
}
