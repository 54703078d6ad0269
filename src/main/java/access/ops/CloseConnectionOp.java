/*
 * Mode 0 disconnects targetConnection, or the incoming connection if no target is set, and returns
 * null, so AsyncAccessTask picks up the next operation's own connection. Mode 1 does not
 * disconnect and hands targetConnection on to replace the chain's connection.
 */
package access.ops;

import app.licensing.ServerConnection;

public final class CloseConnectionOp extends AccessOperation {

    public ServerConnection targetConnection;
    public final int mode;

    public CloseConnectionOp(String s, int type) {
        super(s, type);
        this.mode = 0;
    }

    public CloseConnectionOp(String s, ServerConnection serverConnection) {
        super(s, 3);
        this.mode = 0;
        this.targetConnection = serverConnection;
    }

    public CloseConnectionOp(ServerConnection val) {
        super("", -1);
        this.mode = 1;
        this.targetConnection = val;
    }

    @Override
    public ServerConnection execute(ServerConnection connection) {
        switch (mode) {
            case 0:
                ServerConnection target = this.targetConnection;
                if (target != null) {
                    connection = target;
                }
                if (connection != null) {
                    connection.disconnect();
                }
                // Returning null ends the chain's use of this connection even when nothing was
                // disconnected.
                connection = null;
                return connection;
            default:
                return this.targetConnection;
        }
    }
}
