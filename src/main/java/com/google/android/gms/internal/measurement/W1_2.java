package com.google.android.gms.internal.measurement;

import app.licensing.RemoteStorageClient;
import app.messages.Record2;
import app.model.LicenseUser;
import app.model.SiteLicense;
import app.storage.RemoteFolder;

import com.dratalia.net.storage.errors.StorageException;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds folders of the Access server's storage by name and by path, and reads its licence records.
 */
public class W1_2 {

    /** Only the font strategies (render.DefaultFontStrategy, AlternateFontStrategy) extend it. */
    protected W1_2() {
    }

    /**
     * The folder at a path such as "/Projects/Site/Tracks" below the storage root; missing folders
     * are made when create is set, else the result is null.
     */
    public static RemoteFolder a(RemoteStorageClient client, String path, boolean create) throws StorageException {
        RemoteFolder folder = client.getRoot(true);
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            RemoteFolder child = b(folder, name);
            if (child == null) {
                if (!create) {
                    return null;
                }
                child = client.addFolder(folder, name);
            }
            folder = child;
        }
        return folder;
    }

    /** The folder's subfolder of that name, ignoring case, or null. */
    public static RemoteFolder b(RemoteFolder folder, String name) {
        for (RemoteFolder child : folder.getFolders()) {
            if (child.getName().equalsIgnoreCase(name)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The licence key that a licence record of the server describes: id, status, type and session state in its
     * first four numbers, end of term and days left, the ids of its users (tags) and shared users (labels) among
     * the product codes, its name, site and owner (title, label, comment); a record that is not enabled is disabled.
     */
    public static SiteLicense e(Record2 record, ArrayList<LicenseUser> productCodes) {
        SiteLicense license = new SiteLicense();
        license.licenseId = record.major;
        license.key = Integer.toString(record.major);
        license.status = record.minor;
        license.type = record.patch;
        license.state = record.build;
        license.expiration = record.endTime;
        license.daysRemaining = record.duration;
        license.name = record.getTitle();
        license.siteName = record.getLabel();
        license.ownerName = record.getComment();
        license.disabled = record.hasEnabled() && !record.enabled;
        addUsers(license.users, record.tags, productCodes);
        addUsers(license.sharedUsers, record.labels, productCodes);
        return license;
    }

    /** Adds the product codes whose ids the list names. */
    private static void addUsers(ArrayList<LicenseUser> users, List<String> ids, ArrayList<LicenseUser> productCodes) {
        for (String id : ids) {
            for (LicenseUser code : productCodes) {
                if (code.id.equals(id)) {
                    users.add(code);
                }
            }
        }
    }
}
