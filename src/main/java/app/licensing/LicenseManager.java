package app.licensing;

import android.util.Log;

import app.messages.LicenseOperation;
import app.messages.MessageKind;
import app.model.LicenseUser;
import app.model.SiteLicense;
import app.project.DocumentUris;
import app.state.CrashHelper;

import com.dratalia.net.storage.data.license.LicenseCheckedInException;
import com.dratalia.net.storage.errors.LicenseException;
import com.dratalia.net.storage.errors.StorageException;
import com.google.android.gms.internal.measurement.W1_2;

import app.messages.Record2;
import app.messages.Record4;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;

/**
 * Holds the licence key this device has checked out from the Access server. Only a checkout that the server
 * grants in this run sets it.
 */
public final class LicenseManager {
    static LicenseManager instance;

    /** The logged-in user, as the licences list it. */
    public LicenseUser user;
    /** Folder of the key file lm.settings, which a forced release deletes. */
    public File directory = DocumentUris.getDataDirectory();
    public CrashHelper crashHelper;
    public String productCode;
    /** User name whose licences a site-wide checkout looks for. */
    public String siteFilter;
    /** The key held now, or null. */
    public SiteLicense license;
    /** The list from the last {@link #getLicenses} call with a connection. */
    public ArrayList<SiteLicense> licenses = new ArrayList<>();

    public static synchronized LicenseManager getInstance() {
        if (instance == null)
            instance = new LicenseManager();
        return instance;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSiteFilter(String filter) {
        this.siteFilter = filter;
    }

    /**
     * Returns the key held, or null. Offline (the server could not be reached) as online, only a key that the
     * server granted counts.
     */
    public synchronized SiteLicense getLicense(boolean offline) throws LicenseException {
        return license;
    }

    public SiteLicense getSiteLicense(boolean offline) throws LicenseException {
        return getLicense(offline);
    }

    public SiteLicense getActiveLicense(boolean offline) throws LicenseException {
        return getLicense(offline);
    }

    public SiteLicense getCheckedOutLicense(boolean offline) throws LicenseException {
        return getLicense(offline);
    }

    /**
     * Lists the site's licence keys. Without a connection the last list is returned.
     * @param timeout Read timeout in ms for the answer, 0 for the connection's own.
     */
    public synchronized ArrayList<SiteLicense> getLicenses(ServerConnection s, long timeout) throws StorageException {
        if (s == null)
            return new ArrayList<>(licenses);
        s.ensureConnected();
        int oldTimeout = 0;
        try {
            oldTimeout = s.socket.getSoTimeout();
            if (timeout > 0)
                s.socket.setSoTimeout((int) timeout);
        } catch (SocketException e) {
            throw new StorageException(1000, "Failed to set the timeout", e);
        }
        var list = new ArrayList<SiteLicense>();
        try {
            var lr = Record4.newBuilder();
            lr.setOperation(LicenseOperation.GET_ALL_LICENSES);
            s.beginRequest(MessageKind.LICENSE).setStorage(lr);
            var resp = s.sendAndExpect(MessageKind.LICENSE);
            if (resp.hasSessionState()) {
                if (s.productCodes == null)
                    s.fetchProductCodes();
                for (Object rec : resp.getSessionState().getLicensesList())
                    list.add(W1_2.e((Record2) rec, s.productCodes));
            }
        } finally {
            try {
                if (s.socket != null)
                    s.socket.setSoTimeout(oldTimeout);
            } catch (SocketException ignored) {
                // The connection is dropped by the next request.
            }
        }
        for (SiteLicense lic : list)
            for (LicenseUser u : lic.getAllUsers())
                if (u.name != null && u.name.equals(s.userName))
                    user = u;
        licenses = list;
        return new ArrayList<>(list);
    }

    /**
     * Checks the given key out for this device's product code and keeps what the server grants.
     * @throws LicenseException if the server refuses it or doesn't offer the product code.
     */
    public synchronized void checkoutLicense(ServerConnection s, SiteLicense lic, String clientId) throws StorageException {
        if (s.productCodes == null)
            s.fetchProductCodes();
        LicenseUser code = null;
        for (LicenseUser u : s.productCodes)
            if (u.handle != null && u.handle.equals(productCode))
                code = u;
        if (code == null)
            throw new LicenseException("Product code " + productCode + " is not offered", 440);
        Log.i("w0.j", "Checking out key #" + lic.key + " for " + clientId);
        SiteLicense granted = new ServerOperations(s).checkoutLicense(lic, code, null);
        if (granted == null)
            throw new LicenseException("The server returned no licence for key #" + lic.key);
        license = DocumentUris.grantedLicense = granted;
    }

    /** Checks the held key back in; it is dropped here even when the server had already taken it back. */
    public synchronized void releaseLicense(ServerConnection s) throws StorageException {
        if (license == null)
            return;
        if (s == null)
            throw new StorageException("Can not release the licence, not connected", 1000);
        try {
            new ServerOperations(s).checkinLicense(license);
        } catch (LicenseCheckedInException e) {
            Log.w("w0.j", "Licence already checked in: " + e.getMessage());
        }
        license = DocumentUris.grantedLicense = null;
    }
}
