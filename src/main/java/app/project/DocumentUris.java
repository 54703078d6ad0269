package app.project;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import app.model.SiteLicense;

/**
 * The app's document locations and diagnostics switch. The user grants a document tree
 * (rootUri); the project folders live in its "Projects" folder, the app's own files (token,
 * deferred operations, projection data) in its hidden ".SmartDirt" folder.
 */
public final class DocumentUris {
    /** Authority of the shared-storage documents provider, whose document ids are "volume:path". */
    public static final String EXTERNAL_STORAGE = "com.android.externalstorage.documents";
    /** The document tree the user granted (published by PermissionsActivity). */
    public static Uri rootUri;
    /** Where the tree picker starts: the shared Documents folder. */
    public static Uri uri = DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE, "primary:" + Environment.DIRECTORY_DOCUMENTS);
    /** The saved login token; set by its first user under getDataDirectory(). */
    public static File tokenFile;
    /** Whether diagnostics are on: full stack traces in messages and kept sample points. */
    public static volatile boolean diagnostics;
    /** The licence key the server granted in this run (set by the licence manager), or null. */
    public static volatile SiteLicense grantedLicense;

    private DocumentUris() {
    }

    public static boolean isEnabled() {
        return diagnostics;
    }

    /**
     * Whether no licence is in force: true unless a key the server granted is held, not disabled
     * and not past its expiration.
     */
    public static boolean isExpired() {
        SiteLicense held = grantedLicense;
        return held == null || !held.isValid(false);
    }

    /**
     * The folder of the granted tree, or the shared Documents folder before a grant. Only trees of
     * the shared-storage provider map to a folder; another provider's tree also gives Documents.
     */
    public static File getDocumentsDir() {
        Uri tree = rootUri;
        if (tree != null && EXTERNAL_STORAGE.equals(tree.getAuthority())) {
            String documentId = DocumentsContract.getTreeDocumentId(tree);
            int colon = documentId.indexOf(':');
            String volume = documentId.substring(0, colon);
            File volumeDir = volume.equals("primary") ? Environment.getExternalStorageDirectory() : new File("/storage", volume);
            return new File(volumeDir, documentId.substring(colon + 1));
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    }

    /** The project folders' root; files opened from other apps are copied straight into it. */
    public static File getRootDir() {
        return new File(getDocumentsDir(), "Projects");
    }

    /** As getRootDir(), first taking the persisted grant from the context when none is published. */
    public static File getRootDir(Context context) {
        if (context != null && rootUri == null) {
            List<UriPermission> grants = context.getContentResolver().getPersistedUriPermissions();
            if (!grants.isEmpty()) {
                rootUri = grants.get(0).getUri();
            }
        }
        return getRootDir();
    }

    /** Where the project manager keeps its project folders and table: the project root. */
    public static File getCacheDir() {
        return getRootDir();
    }

    /** Where a file opened from another app is copied: the project root, listed as a loose file. */
    public static File getLocalCacheDir() {
        return ensureDirectory(getRootDir());
    }

    /** The project folders' place before document trees. */
    public static File getLegacyDir() {
        return new File(Environment.getExternalStorageDirectory(), "Access");
    }

    /** The app's own files: token, deferred operations, projection shape files, device serial. */
    public static File getDataDirectory() {
        return ensureDirectory(new File(getDocumentsDir(), ".SmartDirt"));
    }

    /** Creates the folder and its parents when missing; a failure is only logged. */
    public static File ensureDirectory(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w("O0.a", "Unable to create " + dir.getPath());
        }
        return dir;
    }

    /** Deletes everything inside the folder, which itself stays. */
    public static void clearDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            if (!child.delete()) {
                Log.w("O0.a", "Unable to delete " + child.getPath());
            }
        }
    }

    /** The id of the last announcement shown, 0 before any; the server sends the later ones. */
    public static int getProjectId() {
        File seen = new File(getDataDirectory(), ".announcement");
        try (BufferedReader reader = new BufferedReader(new FileReader(seen))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** Records an announcement as shown, so it is not fetched again. */
    public static void markSeen(int announcementId) {
        int last = Math.max(announcementId, getProjectId());
        try (FileWriter writer = new FileWriter(new File(getDataDirectory(), ".announcement"))) {
            writer.write(String.valueOf(last));
        } catch (IOException e) {
            Log.w("O0.a", "Unable to save the last announcement", e);
        }
    }
}
