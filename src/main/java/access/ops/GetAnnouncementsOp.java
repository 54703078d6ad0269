/*
 * Fetches announcements for a user and project. First it loads the license list from
 * LicenseManager and drops entries with status 4. Without a connection it stops there and sets
 * announcements to null. Otherwise it sends an ANNOUNCEMENTS request filtered by userName and
 * projectId and turns each returned record into an Announcement that keeps only the id and title.
 */
package access.ops;

import com.dratalia.net.storage.errors.StorageException;

import app.data.Announcement;
import app.licensing.LicenseManager;
import app.model.SiteLicense;
import app.messages.Item;
import app.messages.AnnouncementOperation;
import app.messages.DeviceStatsSnapshot;
import app.messages.FilterBuilder;
import app.messages.Record4;
import app.messages.ListMessage;
import app.messages.MessageKind;
import app.messages.RequestBuilder;
import app.messages.RequestMessage;
import app.messages.Settings4;
import app.licensing.ServerConnection;

import java.util.ArrayList;
import java.util.Objects;

public final class GetAnnouncementsOp extends AccessOperation {

    /**
     * Null when there is no connection, and an empty list when the response has no list part.
     */
    public ArrayList<Announcement> announcements;
    public final int projectId;
    public final String userName;
    public ArrayList licenses;

    public GetAnnouncementsOp(int id, String message, String userName) {
        super(message, 2);
        projectId = id;
        this.userName = userName;
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        ArrayList<Announcement> list = null;
        this.connection = connection;

        // Loaded and filtered before the connection check, so licenses is filled even when no
        // request is sent.
        licenses = LicenseManager.getInstance().getLicenses(connection, 0);
        // Walks backward so a removal does not shift indices still to be visited: [A(4), B(1),
        // C(4)] removes C at 2, keeps B, removes A at 0, leaving [B].
        int i = licenses.size() - 1;
        while (i >= 0) {
            SiteLicense license = (SiteLicense) licenses.get(i);
            if (license.status == 4) {
                licenses.remove(i);
            }
            --i;
        }

        if (connection == null) {
            announcements = list;
            return connection;
        }

        connection.ensureConnected();
        FilterBuilder filterBuilder = Item.DEFAULT_INSTANCE.newBuilder();
        String name = userName;
        // userName must be non-null when a connection exists; otherwise a NullPointerException
        // escapes and AsyncAccessTask records it as lastError.
        Objects.requireNonNull(name);
        filterBuilder.presenceBits |= 2;
        filterBuilder.text = name;
        filterBuilder.markDirty();
        int projectNumber = projectId;
        filterBuilder.presenceBits |= 1;
        filterBuilder.count = projectNumber;
        filterBuilder.markDirty();
        RequestBuilder requestBuilder = RequestMessage.DEFAULT_INSTANCE.newBuilder();
        AnnouncementOperation operation = AnnouncementOperation.GET_ALL_ANNOUNCEMENTS;
        requestBuilder.bitField |= 1;
        requestBuilder.announcementType = 2;
        requestBuilder.markDirty();
        Item filter = filterBuilder.build();
        requestBuilder.filter = filter;
        requestBuilder.markDirty();
        requestBuilder.bitField |= 2;
        Settings4 envelope = connection.beginRequest(MessageKind.ANNOUNCEMENTS);
        RequestMessage request = requestBuilder.a();
        envelope.security = request;
        envelope.markDirty();
        envelope.bitField |= 1024;
        DeviceStatsSnapshot response = connection.sendAndExpect(MessageKind.ANNOUNCEMENTS);
        list = new ArrayList<>();
        if (response.hasMemoryStats()) {
            ListMessage items = response.getMemoryStats();
            int index = 0;
            for (int size = items.items.size(); index < size; ++index) {
                Record4 item = (Record4) items.items.get(index);
                if (item.hasDescription()) {
                    // The description and name are read but not kept.
                    item.getDescription();
                }
                int announcementId = item.id;
                item.getName();
                String title = item.getTitle();
                Announcement announcement = new Announcement();
                announcement.id = announcementId;
                announcement.message = title;
                list.add(announcement);
            }
        }
        announcements = list;
        return connection;
    }
}
