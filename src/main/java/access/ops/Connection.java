package access.ops;

import app.licensing.ServerConnection;

/** Told the result of a login that {@link AccessManager} ran for it. */
public interface Connection {
    /**
     * @param connection The logged-in connection, or null.
     * @param error The failure, or null on success.
     */
    void onConnectionError(ServerConnection connection, Throwable error);
}
