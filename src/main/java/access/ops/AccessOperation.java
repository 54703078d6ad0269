package access.ops;

import app.licensing.ServerConnection;

/**
 * One step of a chain run by {@link AsyncAccessTask}: it gets the connection the step before returned and
 * returns the one the next step gets.
 */
public abstract class AccessOperation {
    /** Shown in the progress dialog while the step runs. */
    public String message;
    /** Tells the listener which step finished. */
    public final int type;
    /** A connection kept by the step itself. */
    public ServerConnection connection;

    public AccessOperation(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public abstract ServerConnection execute(ServerConnection connection) throws Exception;
}
