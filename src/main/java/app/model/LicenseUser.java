package app.model;

/**
 * A user or product code that a site licence lists (ServerConnection.fetchProductCodes); the same id is the
 * same user.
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
        return java.util.Objects.equals(id, u.id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return name;
    }
}
