package roles;

import java.util.Hashtable;

/**
 * The user roles the app knows, by the role name the server sends in the login profile.
 */
public final class Registry {
    public static final Hashtable<String, Registry> entries = new Hashtable<>();
}
