package app.model;

import java.util.ArrayList;

/**
 * A licence key of a site as the server lists it. Status -1: free to check out; 4: checked out to this device.
 */
public final class SiteLicense implements Comparable<SiteLicense> {
    public int licenseId;
    public String key;
    public String name;
    public String siteName;
    public String ownerName;
    public int status = -1;
    public int type;
    /** 5: the server ends the session after checkout. */
    public int state;
    public boolean disabled;
    /** End of the licence, in ms since the epoch. */
    public long expiration;
    /** Days left in the licence term, as the server's licence record gives them. */
    public long daysRemaining;
    public ArrayList<LicenseUser> users = new ArrayList<>();
    public ArrayList<LicenseUser> sharedUsers = new ArrayList<>();

    /** Users and shared users together. */
    public ArrayList<LicenseUser> getAllUsers() {
        var all = new ArrayList<LicenseUser>(users);
        all.addAll(sharedUsers);
        return all;
    }

    /**
     * True when this device holds the key, it is not disabled and, unless expired ones are accepted, not expired.
     */
    public boolean isValid(boolean acceptExpired) {
        return status == 4 && !disabled
            && (acceptExpired || expiration > System.currentTimeMillis());
    }

    /** True when the key is valid and lists the given product code. */
    public boolean isValidFor(String productCode) {
        if (!isValid(false))
            return false;
        for (LicenseUser u : getAllUsers())
            if (u.handle != null && u.handle.equals(productCode))
                return true;
        return false;
    }

    /** Same check as {@link #isValidFor(String)}. */
    public boolean allows(String productCode) {
        return isValidFor(productCode);
    }

    /** Orders keys by licence id. */
    @Override
    public int compareTo(SiteLicense other) {
        return Integer.compare(licenseId, other.licenseId);
    }

    @Override
    public String toString() {
        return "#" + key + " " + siteName + " (" + ownerName + "), status " + status + ", expires " + expiration;
    }
}
