package app.model;

/**
 * A user or product code that a site licence lists (ServerConnection.fetchProductCodes).
 */
public final class LicenseUser {
    public final String id;
    public final String handle;
    public final String name;
    public final String code;

    public LicenseUser(String id, String handle, String name, String code) {
        this.id = id;
        this.handle = handle;
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LicenseUser))
            return false;
        LicenseUser u = (LicenseUser) o;
        return java.util.Objects.equals(id, u.id) && java.util.Objects.equals(handle, u.handle);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, handle);
    }

    @Override
    public String toString() {
        return name;
    }
}
