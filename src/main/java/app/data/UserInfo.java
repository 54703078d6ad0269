package app.data;

/**
 * The user logged in to ConX.
 */
public final class UserInfo {
    public final String username;

    public UserInfo(String username) {
        this.username = username;
    }
}
