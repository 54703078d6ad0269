/*
 * Releases the current license through LicenseManager on the given connection, keeps that
 * connection on the operation, and passes it on.
 */
package access.ops;

import com.dratalia.net.storage.errors.StorageException;

import app.licensing.LicenseManager;
import app.licensing.ServerConnection;

public final class ReleaseLicenseOp extends AccessOperation {

    public ReleaseLicenseOp(String message, int type) {
        super(message, type);
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        this.connection = connection;
        LicenseManager.getInstance().releaseLicense(connection);
        return connection;
    }
}
