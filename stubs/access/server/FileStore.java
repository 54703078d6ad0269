// Stands in for the Access server's file storage: serves the file requests of app.licensing.RemoteStorageClient (the
// request envelope's network field, app.messages.ParserImpl) from a folder of the site.
package access.server;

import app.messages.AnnouncementType;
import app.messages.MessageKind;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The store is a folder, the default project's (another project's is its subfolder Projects/NAME); its folders and
 * files (hidden ones left out) get ids as first seen, 0 the folder itself, kept while the server runs. Served: a folder
 * by id, a folder's listing (one page, or with all below it), adding a folder, and streamed uploads: an announced file
 * gets a temporary name, then comes in numbered blocks answered at the last, which carries the whole file's MD5.
 * Request fields: 1 type (AnnouncementType), 2 listing (1 folder id, 2 all below), 3 new folder (1 parent id, 2 name),
 * 9 new file (1 folder id, 2 name, 5 modified), 16 folder (2 id), 17 block (1 temporary name, 2 data, 3 number, 4 of,
 * 5 MD5). Answer (field 11 of a FILE answer): 1 entry, 2 listing (1 entries), 5 temporary name, 9 streamed; an
 * entry: 1 type (0 folder, 1 file), 2 id, 3 parent id, 4 name, 6 path, 8 modified, 9 size.
 */
final class FileStore {
    final File root;
    /** The folders and files by id. */
    final ArrayList<File> ids = new ArrayList<>();
    /** The uploads under way by temporary name: the file, its time and the bytes received. */
    final HashMap<String, Object[]> uploads = new HashMap<>();
    int uploadCount;
    /** The request's field that holds the details of each type (by AnnouncementType number). */
    static final int[] FIELDS = {2, 3, 9, 10, 5, 6, 17, 16, 16, 14};

    FileStore(File root) {
        this.root = root;
        ids.add(root);
    }

    synchronized byte[] answer(HashMap<Integer, Object> request) throws IOException {
        AnnouncementType type = AnnouncementType.forNumber(((Long) request.getOrDefault(1, 0L)).intValue());
        if (type == null)
            return AccessProtocol.error(400, "Unknown file request");
        HashMap<Integer, Object> f = AccessProtocol.fields((byte[]) request.getOrDefault(FIELDS[type.number], new byte[0]));
        File folder = type == AnnouncementType.FILE_DATA_STREAM ? null
            : folder(((Long) f.getOrDefault(type == AnnouncementType.GET_STORED_FOLDER ? 2 : 1, 0L)).intValue());
        if (type == AnnouncementType.GET_STORED_FOLDER || type == AnnouncementType.GET_TREE) {
            ArrayList<Object> listing = new ArrayList<>();
            if (folder != null)
                listing.addAll(Arrays.asList(1, entry(folder)));
            if (folder != null && type == AnnouncementType.GET_TREE)
                list(folder, Long.valueOf(1).equals(f.get(2)), listing);
            return answer(2, message(listing.toArray()));
        }
        if (type == AnnouncementType.ADD_FOLDER || type == AnnouncementType.ADD_FILE) {
            String name = AccessProtocol.text(f, 2);
            File file = folder == null || AccessProtocol.badName(name) ? null : new File(folder, name);
            if (file == null || (type == AnnouncementType.ADD_FOLDER && !file.isDirectory() && !file.mkdir()))
                return AccessProtocol.error(400, name + " could not be added");
            if (type == AnnouncementType.ADD_FOLDER)
                return answer(1, entry(file));
            String temporary = "upload-" + ++uploadCount;
            uploads.put(temporary, new Object[] {file, f.getOrDefault(5, 0L), new ByteArrayOutputStream()});
            return answer(5, temporary, 9, true);
        }
        if (type != AnnouncementType.FILE_DATA_STREAM)
            return AccessProtocol.error(400, "File request " + type + " is not served by the stand-in Access server");
        Object[] upload = uploads.get(AccessProtocol.text(f, 1));
        if (upload == null)
            return AccessProtocol.error(400, "No upload " + AccessProtocol.text(f, 1));
        ByteArrayOutputStream data = (ByteArrayOutputStream) upload[2];
        data.write((byte[]) f.getOrDefault(2, new byte[0]));
        if ((Long) f.getOrDefault(3, 0L) < (Long) f.getOrDefault(4, 0L))
            return null; // the client waits for no answer before the last block
        uploads.remove(AccessProtocol.text(f, 1));
        byte[] sum = (byte[]) f.get(5);
        if (sum != null && !Arrays.equals(sum, md5(data.toByteArray())))
            return AccessProtocol.error(30, "CRC check failed");
        File file = (File) upload[0];
        Files.write(file.toPath(), data.toByteArray());
        if ((Long) upload[1] > 0)
            file.setLastModified((Long) upload[1]);
        return answer(1, entry(file));
    }

    /** The folder with this id, or null. */
    File folder(int id) {
        return id >= 0 && id < ids.size() && ids.get(id).isDirectory() ? ids.get(id) : null;
    }

    synchronized int id(File file) {
        if (!ids.contains(file))
            ids.add(file);
        return ids.indexOf(file);
    }

    /** Adds the entries of the folder's contents (in name order), and of all below them when deep is set. */
    void list(File folder, boolean deep, ArrayList<Object> listing) throws IOException {
        File[] files = folder.listFiles(f -> !f.getName().startsWith("."));
        Arrays.sort(files);
        for (File file : files) {
            listing.addAll(Arrays.asList(1, entry(file)));
            if (deep && file.isDirectory())
                list(file, true, listing);
        }
    }

    /** The entry of a folder or file; the store's own folder has no name and no parent (-1). */
    byte[] entry(File file) throws IOException {
        String path = root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
        boolean top = file.equals(root);
        return message(1, file.isDirectory() ? 0 : 1, 2, id(file), 3, top ? -1 : id(file.getParentFile()), 4, top ? "" : file.getName(),
            6, "/" + path, 8, file.lastModified(), 9, file.isDirectory() ? 0 : file.length());
    }

    /** A FILE answer whose file response holds the fields given (number, value pairs). */
    static byte[] answer(Object... fields) throws IOException {
        return message(1, MessageKind.FILE.getNumber(), 11, message(fields));
    }

    /** Encodes fields given as number, value pairs: bytes and strings length-delimited, booleans and numbers as varints. */
    static byte[] message(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int n = 0; n < fields.length; n += 2) {
            int field = (Integer) fields[n];
            if (fields[n + 1] instanceof byte[])
                out.writeByteArray(field, (byte[]) fields[n + 1]);
            else if (fields[n + 1] instanceof String)
                out.writeString(field, (String) fields[n + 1]);
            else if (fields[n + 1] instanceof Boolean)
                out.writeBool(field, (Boolean) fields[n + 1]);
            else
                out.writeInt64(field, ((Number) fields[n + 1]).longValue());
        }
        out.flush();
        return bytes.toByteArray();
    }

    static byte[] md5(byte[] data) throws IOException {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
