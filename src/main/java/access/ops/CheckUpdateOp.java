/*
 * Asks the server for update information about a license and stores the answer in updateInfo.
 * Nothing is sent when licenseId is -1 or there is no connection. Otherwise a request goes out
 * only when more than a day has passed since lastCheckedMillis or DocumentUris.isExpired() returns
 * true. The request is a CHECK_UPDATE connection message that carries licenseId and
 * productVersion.
 */
package access.ops;

import com.dratalia.net.storage.errors.StorageException;

import app.messages.BatteryInfo;
import app.messages.ConnectionRequestBuilder;
import app.messages.MessageKind;
import app.messages.PairBuilder;
import app.messages.ConnectionType;
import app.messages.UserLicenseRequest;
import app.messages.UserSettings;
import app.project.DocumentUris;
import app.licensing.ServerConnection;

public final class CheckUpdateOp extends AccessOperation {

    public long lastCheckedMillis;
    public String updateInfo;
    public int productVersion;
    public int licenseId;

    public CheckUpdateOp(String s, int accessOpCheckupdate) {
        super(s, accessOpCheckupdate);
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        if (licenseId != -1 && connection != null) {
            // 86400000 ms is one day; execute never updates lastCheckedMillis, so it throttles
            // only if the caller keeps it current, and the default 0 always passes.
            if (System.currentTimeMillis() - lastCheckedMillis > 86400000L
                    || DocumentUris.isExpired()) {
                connection.ensureConnected();
                // Each field is set together with its own presence bit and followed by markDirty,
                // and the same pattern repeats in the builders below.
                PairBuilder licenseBuilder = UserLicenseRequest.DEFAULT_INSTANCE.newBuilder();
                int id = licenseId;
                licenseBuilder.bitField0_ |= 1;
                licenseBuilder.first = id;
                licenseBuilder.markDirty();
                int ver = productVersion;
                licenseBuilder.bitField0_ |= 2;
                licenseBuilder.second = ver;
                licenseBuilder.markDirty();
                ConnectionRequestBuilder requestBuilder = UserSettings.DEFAULT_INSTANCE.newBuilder();
                requestBuilder.setType(ConnectionType.CHECK_UPDATE);
                UserLicenseRequest licenseRequest = licenseBuilder.build();
                requestBuilder.meta = licenseRequest;
                requestBuilder.markDirty();
                requestBuilder.bits |= 64;
                connection.beginRequest(MessageKind.CONNECTION).setOwnerInfo(requestBuilder);
                BatteryInfo response = connection.sendAndExpect(MessageKind.CONNECTION).getBatteryInfo();
                // Rejects an error response before any of its fields are read.
                ServerConnection.checkResponse(response);
                // Set to null when the response has no session key, which overwrites any earlier
                // value.
                updateInfo = response.hasSessionKey() ? response.getSessionKey() : null;
            }
        }
        return connection;
    }
}
