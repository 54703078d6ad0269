/*
 * Drives file operations on a remote store through the ServerConnection kept in data, and mirrors
 * their results in a local tree of RemoteDirectory and RemoteFile objects. Every method that talks
 * to the server first calls ensureConnected. It then wraps a typed sub-message in an
 * AnnouncementRequestBuilder whose type and presenceBits flag name the operation, queues it with
 * beginRequest, and reads FILE or ACK replies. Downloads, tree listings and uploads span several
 * messages: a header reply, then chunks or pages until a continuation flag is false. Upload
 * progress flows through a MarkerFile to a DeferredOperationManager.
 */
package app.licensing;

import H3.G1_2;

import app.common.DataFlow;

import com.dratalia.net.storage.errors.StorageException;

import app.deferred.DeferredJob;
import app.deferred.DeferredOperationManager;
import app.deferred.MarkerFile;

import app.messages.AnnouncementRequestBuilder;
import app.messages.AnnouncementType;
import app.messages.AssociationList;
import app.messages.AudienceFilter;
import app.messages.DeviceStatsSnapshot;
import app.messages.GetFileRequest;
import app.messages.IntValueBuilder;
import app.messages.ItemBuilder;
import app.messages.ItemMessage;
import app.messages.MessageKind;
import app.messages.NamedIntBuilder;
import app.messages.NamedLabel;
import app.messages.NamedValue;
import app.messages.PageInfoBuilder2;
import app.messages.ParserImpl;
import app.messages.Record;
import app.messages.RecordInfo;
import app.messages.RecordMessage;
import app.messages.SerialBuilder;
import app.messages.SetAccessRequest;
import app.messages.SettingsBuilder;
import app.messages.SettingsBuilder6;
import app.messages.Settings2;
import app.messages.StatusBuilder2;
import app.messages.SingleIntMessage;
import app.messages.StoredItemRequestBuilder;

import app.storage.RemoteFolder;
import app.storage.RemoteItem;
import app.storage.remote.RemoteDirectory;
import app.storage.remote.RemoteEntry;
import app.storage.remote.RemoteFile;

import app.survey.storage.MapUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RemoteStorageClient extends AbstractStorageSession {

    /**
     * Copied into the ADD_FILE record (bit 32) by uploadFile, so it must be set before an upload
     * starts to take effect.
     */
    public boolean readOnly;

    /**
     * Does nothing when mf is null, which is how uploadFile runs without tracking. Otherwise the
     * job turns the byte counts into a percentage and notifyProgress gets the exact value. That
     * percentage truncated to an int is stored in job.attempts and saved through jobStore, and
     * notifyProgress is called again with the integer form; for example 37.9 becomes 37.
     */
    public static void reportProgress(MarkerFile mf, long uploaded, long total) {
        if (mf != null) {
            DeferredJob job = (DeferredJob) mf.markerName;
            double pct = job.percent(uploaded, total);
            ((DeferredOperationManager) mf.fileHolder).notifyProgress(job, pct);
            job.attempts = (int) pct;
            ((DeferredOperationManager) mf.fileHolder).jobStore.updateJob(job);
            ((DeferredOperationManager) mf.fileHolder).notifyProgress(job, job.attempts);
        }
    }

    /**
     * Wraps NoSuchAlgorithmException in StorageException code 1, so callers deal with a single
     * exception type.
     */
    public static MessageDigest md5Digest() throws StorageException {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new StorageException(1, "Failed to get MD5 digest", e);
        }
    }

    /**
     * folder.getClass() throws NullPointerException when folder is null, e.g. when loadTree saw no
     * folder at all. With isPublic false it returns right after that check; with true it visits
     * every subfolder depth first and does nothing more.
     */
    public static void applyToChildren(RemoteDirectory folder, boolean isPublic) {
        folder.getClass();
        if (isPublic) {
            ArrayList children = folder.folders;
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                applyToChildren((RemoteDirectory) iterator.next(), isPublic);
            }
        }
    }

    /**
     * Sends ADD_FOLDER with the parent's id (bit 1) and the new name (bit 2). The reply must carry
     * an entry (code 1012 otherwise) that converts to a RemoteDirectory (code 1013 otherwise). The
     * new folder is then linked under parent locally, so callers see it without reloading the
     * tree.
     */
    public final RemoteDirectory addFolder(RemoteFolder parentFolder, String name) throws StorageException {
        RemoteDirectory parent = (RemoteDirectory) parentFolder;
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        NamedIntBuilder named = NamedLabel.DEFAULT_INSTANCE.newBuilderInstance();
        int id = parent.id;
        named.bitField0_ |= 1;
        named.count = id;
        named.L();
        // Throws NullPointerException for a null name before anything is placed in the builder.
        name.getClass();
        named.bitField0_ |= 2;
        named.name = name;
        named.L();

        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.ADD_FOLDER);
        builder.pagingOptions = named.build();
        builder.L();
        // Flags the pagingOptions slot as set; each request type in this class sets its own bit
        // next to the sub-message it fills, e.g. 8192 for tagFilter and 512 for localeFilter.
        builder.presenceBits |= 4;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);
        RecordMessage response = connection.sendAndExpect(MessageKind.FILE).getNetworkStats();
        ServerConnection.checkResponse(response);

        if (!response.hasEntry()) {
            throw new StorageException(1012);
        }

        RemoteEntry fileItem = MapUtils.convertFileEntry(response.getEntry());

        if (!(fileItem instanceof RemoteDirectory)) {
            throw new StorageException(1013);
        }

        RemoteDirectory newFolder = (RemoteDirectory) fileItem;
        // Mirror the server change in the cached tree: set the back link and add the folder to the
        // parent's folder list.
        newFolder.parent = parent;
        parent.folders.add(newFolder);
        return newFolder;
    }

    /**
     * Sends SET_ACCESS for the item's id with enabled always true, so this method can only switch
     * access on. The reply must hold an access value (code 1012 otherwise), which replaces
     * file.access.
     */
    public final void setPublic(RemoteItem item) throws StorageException {
        RemoteEntry file = (RemoteEntry) item;
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        SettingsBuilder6 settings = SetAccessRequest.DEFAULT_INSTANCE.e();
        int id = file.id;
        settings.bitField |= 1;
        settings.value = id;
        settings.L();
        settings.bitField |= 2;
        settings.enabled = true;
        settings.L();

        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.SET_ACCESS);
        builder.tagFilter = settings.build();
        builder.L();
        builder.presenceBits |= 8192;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);
        RecordMessage response = connection.sendAndExpect(MessageKind.FILE).getNetworkStats();
        ServerConnection.checkResponse(response);

        if (!response.hasAccess()) {
            throw new StorageException(1012);
        }

        file.access = response.getAccess();
    }

    /**
     * Sends DEL_FILE with the file's id and waits for an ACK only. The local parent list is
     * changed after that wait, so if the wait throws, the cached tree still holds the file; a file
     * with no parent is simply not detached.
     */
    public final void deleteFile(RemoteItem item) throws StorageException {
        RemoteFile file = (RemoteFile) item;
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        IntValueBuilder intBuilder = SingleIntMessage.defaultInstance.e();
        int id = file.id;
        intBuilder.bitField |= 1;
        intBuilder.value_ = id;
        intBuilder.L();

        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.DEL_FILE);
        builder.localeFilter = intBuilder.a();
        builder.L();
        builder.presenceBits |= 512;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);
        connection.sendAndExpect(MessageKind.ACK);

        RemoteDirectory parent = file.parent;
        if (parent != null) {
            parent.files.remove(file);
        }
    }

    /**
     * Sends GET_FILE, then reads a header reply that may announce a checksum, followed by chunk
     * replies that each carry a NamedValue of bytes and a flag. Chunks are written in order to
     * destination and fed to MD5 when a checksum was announced. A write or close failure becomes
     * code 1020 and a digest mismatch code 30. The timestamp is set only after both checks pass.
     */
    public final void downloadFile(RemoteItem item, File destination) throws StorageException {
        RemoteFile file = (RemoteFile) item;
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.GET_FILE);
        ItemBuilder idBuilder = GetFileRequest.DEFAULT_INSTANCE.e();
        int id = file.id;
        int bitField0 = idBuilder.bitField0_;
        idBuilder.bitField0_ = bitField0 | 1;
        idBuilder.value_ = id;
        idBuilder.L();
        builder.scopeOptions = idBuilder.a();
        builder.L();
        builder.presenceBits |= 16;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);
        // Several replies follow this one request, so the header is read here with expectResponse
        // and the chunks by the loop below.
        connection.flushRequest();
        RecordMessage response = connection.expectResponse(MessageKind.FILE).getNetworkStats();
        ServerConnection.checkResponse(response);

        boolean more = true;
        MessageDigest md5;
        byte[] expectedChecksum;

        // The checksum is only verified when the server announces one.
        if (response.hasChecksum()) {
            H3.j_2 checksumByteString = response.checksum;
            int len = checksumByteString.size();
            if (len == 0) {
                expectedChecksum = G1_2.c;
            } else {
                expectedChecksum = new byte[len];
                checksumByteString.f(expectedChecksum, len);
            }
            md5 = md5Digest();
        } else {
            expectedChecksum = null;
            md5 = null;
        }

        try {
            // The finally block closes the stream even when a later step throws, so the file
            // handle is released; a partial file stays on disk.
            OutputStream stream = new BufferedOutputStream(new FileOutputStream(destination));
            try {
                while (more) {
                    RecordMessage chunkResponse = connection.expectResponse(MessageKind.FILE).getNetworkStats();
                    ServerConnection.checkResponse(chunkResponse);
                    NamedValue namedValue = chunkResponse.getData();
                    ServerConnection.checkResponse(namedValue);

                    H3.j_2 dataByteString = namedValue.data;
                    int len = dataByteString.size();
                    byte[] data;
                    if (len == 0) {
                        data = G1_2.c;
                    } else {
                        data = new byte[len];
                        dataByteString.f(data, len);
                    }
                    stream.write(data);

                    if (md5 != null) {
                        md5.update(data);
                    }

                    int blockSize = data.length;
                    // A chunk continues the download only when its flag is present and true; an
                    // absent flag ends the loop, so a single chunk can carry the whole file.
                    more = namedValue.hasFlag() ? namedValue.flag : false;
                }
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            throw new StorageException("Failed to write file " + destination.getAbsolutePath(), 1020);
        }

        // Runs after the file is fully written and closed, so a mismatch (code 30) leaves the
        // downloaded bytes at destination. Without an announced checksum md5 is null and no check
        // is made.
        if (md5 != null && !Arrays.equals(expectedChecksum, md5.digest())) {
            throw new StorageException("CRC check failed", 30);
        }

        // Copies the remote modification time onto the local file.
        destination.setLastModified(item.getLastModified().getTimeInMillis());
    }

    /**
     * Sends GET_TREE with filter as the code (0 from getRoot, a folder id from refreshFolder) and
     * the recursive flag. It then reads AssociationList pages until a page's deleted field is
     * false or absent. Each item is linked to the folder registered in dataBag.byId under its
     * parentId at the moment it arrives, so children listed before their parent stay unlinked.
     * Files whose parent is unknown are dropped; folders are still registered.
     */
    public final void loadTree(int filter, boolean recursive, DataFlow dataBag) throws StorageException {
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        StatusBuilder2 filterBuilder = Settings2.DEFAULT_INSTANCE.e();
        int filterId = filterBuilder.bitField;
        filterBuilder.bitField = filterId | 1;
        filterBuilder.code = filter;
        filterBuilder.L();
        filterBuilder.bitField |= 2;
        filterBuilder.active = recursive;
        filterBuilder.L();

        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.GET_TREE);
        builder.filterConfig = filterBuilder.a();
        builder.L();
        builder.presenceBits |= 2;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);
        connection.flushRequest();

        RemoteDirectory root = (RemoteDirectory) dataBag.root;
        if (root != null) {
            // A preset root is emptied first because the loop re-adds every child it receives;
            // without this a refresh would duplicate entries.
            root.files.clear();
            root.folders.clear();
        }

        boolean more = true;
        while (more) {
            RecordMessage response = connection.expectResponse(MessageKind.FILE).getNetworkStats();
            ServerConnection.checkResponse(response);
            AssociationList assoc = response.getListing();
            ServerConnection.checkResponse(assoc);

            for (ItemMessage item : (List<ItemMessage>) assoc.associations) {
                RemoteEntry fileItem = MapUtils.convertFileEntry(item);
                HashMap idMap = (HashMap) dataBag.byId;
                // Example: refreshFolder for folder 7 seeds byId with {7: folder}, so an item with
                // parentId 7 gets that folder here.
                RemoteDirectory predecessor = (RemoteDirectory) idMap.get(fileItem.parentId);

                if (fileItem instanceof RemoteDirectory) {
                    RemoteDirectory folderItem = (RemoteDirectory) fileItem;

                    // The first folder received becomes the root of the tree.
                    if ((RemoteDirectory) dataBag.root == null) {
                        dataBag.root = folderItem;
                    }

                    Integer folderId = folderItem.id;
                    // The first folder stored under an id wins, so a preset folder from
                    // refreshFolder stays the one that later children attach to.
                    if (!idMap.containsKey(folderId)) {
                        idMap.put(folderId, folderItem);
                    }

                    if (predecessor != null) {
                        folderItem.parent = predecessor;
                        predecessor.folders.add(folderItem);
                    }
                } else if ((fileItem instanceof RemoteFile) && predecessor != null) {
                    RemoteFile fileItemEntry = (RemoteFile) fileItem;
                    fileItemEntry.parent = predecessor;
                    predecessor.files.add(fileItemEntry);
                }
            }

            // The listing's deleted field acts as the more-pages flag: true asks for another page,
            // false or absent stops.
            more = assoc.hasDeleted() ? assoc.deleted : false;
        }

        // dataBag.root is still null here when no folder arrived and none was preset, which makes
        // applyToChildren throw NullPointerException.
        applyToChildren((RemoteDirectory) dataBag.root, recursive);
    }

    /**
     * Reloads the folder's contents in place. Seeding root and byId makes loadTree clear this
     * folder's lists and attach the server's children to this same object rather than to new ones.
     */
    public final void refreshFolder(RemoteFolder remoteFolder, boolean recursive) throws StorageException {
        RemoteEntry folderItem = (RemoteDirectory) remoteFolder;
        DataFlow dataBag = new DataFlow(1);
        dataBag.root = folderItem;
        ((HashMap) dataBag.byId).put(folderItem.id, folderItem);
        loadTree(folderItem.id, recursive, dataBag);
    }

    /**
     * Lists the whole tree with filter 0 into a fresh DataFlow. Whatever the first folder received
     * was called, it is reset to the fixed root identity: empty name, id 0, key "0" and no parent.
     */
    public final RemoteDirectory getRoot(boolean recursive) throws StorageException {
        DataFlow dataBag = new DataFlow(1);
        loadTree(0, recursive, dataBag);
        RemoteDirectory root = (RemoteDirectory) dataBag.root;

        root.name = "";
        root.id = 0;
        root.key = Integer.toString(0);
        root.parent = null;
        return root;
    }

    /**
     * Sends GET_STORED_FILE with pattern as the name and returns the single matching entry. Zero
     * matches and several matches both yield null, and the result is not linked into any cached
     * folder.
     */
    public final RemoteFile findStoredFile(String pattern) throws StorageException {
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        StoredItemRequestBuilder filter = AudienceFilter.DEFAULT_INSTANCE.e();
        filter.bitField |= 1;
        filter.name = pattern;
        filter.L();

        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.GET_STORED_FILE);
        builder.audienceFilter = filter.a();
        builder.L();
        builder.presenceBits |= 32768;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);
        RecordMessage response = connection.sendAndExpect(MessageKind.FILE).getNetworkStats();
        ServerConnection.checkResponse(response);

        AssociationList assoc = response.getListing();
        ServerConnection.checkResponse(assoc);
        List entries = assoc.associations;

        if (entries.size() != 1) {
            return null;
        }

        ItemMessage item = (ItemMessage) entries.get(0);
        RemoteEntry fileItem = MapUtils.convertFileEntry(item);
        RemoteFile remoteFile = (RemoteFile) fileItem;
        return remoteFile;
    }

    /**
     * Works like findStoredFile, but asks with an empty name plus folderId (bit 2) and casts the
     * single match to a RemoteDirectory. The answer is null unless exactly one entry comes back.
     */
    public final RemoteDirectory findStoredFolder(int folderId) throws StorageException {
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        StoredItemRequestBuilder filter = AudienceFilter.DEFAULT_INSTANCE.e();
        filter.bitField |= 1;
        filter.name = "";
        filter.L();
        filter.bitField |= 2;
        filter.folderId = folderId;
        filter.L();

        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.GET_STORED_FOLDER);
        builder.audienceFilter = filter.a();
        builder.L();
        builder.presenceBits |= 32768;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);
        RecordMessage response = connection.sendAndExpect(MessageKind.FILE).getNetworkStats();
        ServerConnection.checkResponse(response);

        AssociationList assoc = response.getListing();
        ServerConnection.checkResponse(assoc);
        List entries = assoc.associations;

        if (entries.size() != 1) {
            return null;
        }

        ItemMessage item = (ItemMessage) entries.get(0);
        RemoteEntry folderItem = MapUtils.convertFileEntry(item);
        RemoteDirectory remoteFolder = (RemoteDirectory) folderItem;
        return remoteFolder;
    }

    /**
     * Sends one FILE_DATA chunk for the temporary name: bytes 0 to length of data, the flag (bit
     * 4) and, when msgDigest is given, its digest (bit 8). A true flag makes it wait for ACK,
     * false for a FILE reply. uploadFile passes true while bytes remain, so in that use only the
     * final chunk gets the FILE reply that describes the stored file.
     */
    public final DeviceStatsSnapshot sendFileData(String fileName, byte[] data, int length, boolean isLast, MessageDigest msgDigest) throws StorageException {
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        SerialBuilder namedBuilder = NamedValue.DEFAULT_INSTANCE.e();
        fileName.getClass();
        namedBuilder.bitField0 |= 1;
        namedBuilder.name = fileName;
        namedBuilder.L();
        H3.j_2 dataBytes = H3.j_2.c(data, 0, length);
        namedBuilder.bitField0 |= 2;
        namedBuilder.value = dataBytes;
        namedBuilder.L();
        namedBuilder.bitField0 |= 4;
        namedBuilder.flag = isLast;
        namedBuilder.L();

        // MessageDigest.digest() finishes and resets the digest, so it can be taken only once per
        // upload. Passing the same object to a second chunk would send the digest of no data.
        if (msgDigest != null) {
            byte[] digestBytes = msgDigest.digest();
            H3.j_2 checksumBytes = H3.j_2.c(digestBytes, 0, digestBytes.length);
            namedBuilder.bitField0 |= 8;
            namedBuilder.extra = checksumBytes;
            namedBuilder.L();
        }

        AnnouncementRequestBuilder builder = ParserImpl.DEFAULT_INSTANCE.e();
        builder.setType(AnnouncementType.FILE_DATA);
        builder.displayOptions = namedBuilder.a();
        builder.L();
        builder.presenceBits |= 32;

        connection.beginRequest(MessageKind.FILE).setRequest(builder);

        DeviceStatsSnapshot response = isLast
            ? connection.sendAndExpect(MessageKind.ACK)
            : connection.sendAndExpect(MessageKind.FILE);

        return response;
    }

    /**
     * Rejects names over 128 characters (code 1021) before any traffic, then sends ADD_FILE with
     * folder id, name, size, modification time and readOnly. The reply must carry a temporary name
     * (code 1012 otherwise) under which the data is sent in 64 KiB blocks, and its streamed flag
     * picks the block protocol. The entry in the last reply becomes the returned RemoteFile, which
     * replaces any local file with the same key in the parent.
     */
    public final RemoteFile uploadFile(RemoteFolder remoteFolder, String fileName, File localFile, MarkerFile markerFile) throws StorageException {
        if (fileName.length() > 128) {
            throw new StorageException("Filename is too long, max length is 128", 1021);
        } else {
            RemoteDirectory parentFolder = (RemoteDirectory) remoteFolder;
            ServerConnection connection = (ServerConnection) this.data;
            connection.ensureConnected();
            PageInfoBuilder2 recordBuilder = RecordInfo.DEFAULT_INSTANCE.newBuilderForType();
            int folderId = parentFolder.id;
            recordBuilder.bitField |= 1;
            recordBuilder.intValue = folderId;
            recordBuilder.L();
            recordBuilder.bitField |= 2;
            recordBuilder.text = fileName;
            recordBuilder.L();
            long fileSize = localFile.length();
            recordBuilder.bitField |= 4;
            recordBuilder.longValue = fileSize;
            recordBuilder.L();
            long fileTimestamp = localFile.lastModified();
            recordBuilder.bitField |= 16;
            recordBuilder.otherLong = fileTimestamp;
            recordBuilder.L();
            boolean isReadOnly = this.readOnly;
            recordBuilder.bitField |= 32;
            recordBuilder.flag = isReadOnly;
            recordBuilder.L();

            AnnouncementRequestBuilder announcementBuilder = ParserImpl.DEFAULT_INSTANCE.e();
            announcementBuilder.setType(AnnouncementType.ADD_FILE);
            announcementBuilder.channelFilter = recordBuilder.a();
            announcementBuilder.L();
            announcementBuilder.presenceBits |= 256;

            connection.beginRequest(MessageKind.FILE).setRequest(announcementBuilder);
            RecordMessage response = connection.sendAndExpect(MessageKind.FILE).getNetworkStats();
            ServerConnection.checkResponse(response);

            if (!response.hasTempName()) {
                throw new StorageException(1012);
            }

            boolean isStreamed = response.hasStreamed() ? response.streamed : false;
            long totalLength = localFile.length();
            // Reports zero bytes uploaded before any data goes out, even for an empty file.
            reportProgress(markerFile, 0L, totalLength);
            String tempFileName = response.getTempName();
            BufferedInputStream inputStream = null;
            RemoteFile newFile;

            try {
                try {
                    inputStream = new BufferedInputStream(new FileInputStream(localFile));

                    DeviceStatsSnapshot result;
                    if (isStreamed) {
                        byte[] buffer = new byte[65536];
                        // Ceiling division of the length by the block size. Example: 150000 bytes
                        // gives 150000 / 65536 = 2 with 18928 left over, so blockCount becomes 3;
                        // exactly 131072 bytes stays at 2.
                        int blockCount = (int) (totalLength / 65536L);

                        if (totalLength - 65536L * blockCount > 0L) {
                            blockCount++;
                        }

                        MessageDigest md5 = md5Digest();
                        int currentBlock = 0;

                        // An empty file skips the loop and sends one block numbered 0 of 0 blocks.
                        // Since the numbers match, sendFileDataStream waits for the final FILE
                        // reply, and the digest of no data goes with it.
                        if (totalLength > 0L) {
                            long uploadedBytes = 0L;
                            result = null;
                            while (uploadedBytes < totalLength) {
                                int bytesRead = inputStream.read(buffer);

                                // A read of zero or -1 ends the loop even if fewer bytes than the
                                // length recorded earlier have arrived.
                                if (bytesRead <= 0) {
                                    break;
                                }

                                uploadedBytes += (long) bytesRead;
                                md5.update(buffer, 0, bytesRead);
                                currentBlock++;
                                // The digest of the whole file goes along with the last block only.
                                MessageDigest digest = currentBlock == blockCount ? md5 : null;
                                // Blocks are numbered from 1, so only the last block read equals
                                // blockCount and makes sendFileDataStream wait for the FILE reply.
                                // Earlier blocks return null unless the server has already sent
                                // something, and each call overwrites result.
                                result = this.sendFileDataStream(tempFileName, buffer, bytesRead, currentBlock, blockCount, digest);
                                reportProgress(markerFile, uploadedBytes, totalLength);
                                // Gives other threads a chance to run between blocks of a long
                                // upload.
                                Thread.yield();
                            }
                        } else {
                            result = this.sendFileDataStream(tempFileName, buffer, 0, 0, blockCount, md5);
                        }
                    } else {
                        byte[] buffer = new byte[65536];
                        MessageDigest md5 = md5Digest();

                        if (totalLength > 0L) {
                            long uploadedBytes = 0L;
                            result = null;
                            while (uploadedBytes < totalLength) {
                                int bytesRead = inputStream.read(buffer);
                                // isMoreData stays true until the running total reaches the
                                // length. Example with 150000 bytes and full 65536-byte reads:
                                // totals 65536 and 131072 send true, while 150000 sends false and
                                // gets the FILE reply.
                                uploadedBytes = (long) bytesRead + uploadedBytes;
                                boolean isMoreData = uploadedBytes < totalLength;
                                md5.update(buffer, 0, bytesRead);
                                result = this.sendFileData(tempFileName, buffer, bytesRead, isMoreData, null);
                                reportProgress(markerFile, uploadedBytes, totalLength);
                                Thread.yield();
                            }
                        } else {
                            // An empty file sends a single chunk with flag false, so the FILE
                            // reply comes back at once, with the MD5 of no data attached.
                            result = this.sendFileData(tempFileName, buffer, 0, false, md5);
                        }
                    }

                    // result must be the reply to the last block or chunk, the one expected to
                    // carry the new file's entry (code 1012 if absent).
                    RecordMessage fileResponse = result.getNetworkStats();
                    ServerConnection.checkResponse(fileResponse);

                    if (!fileResponse.hasEntry()) {
                        throw new StorageException(1012);
                    }

                    RemoteEntry fileItem = MapUtils.convertFileEntry(fileResponse.getEntry());
                    newFile = (RemoteFile) fileItem;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                throw new StorageException("Failed to read file " + localFile.getAbsolutePath(), 1020);
            }

            // Replaces, by key, the first local file that matches the uploaded one, so uploading
            // over an existing name leaves one entry in the parent's list.
            String newFileName = newFile.key;
            RemoteItem toRemove = null;

            Iterator iterator = parentFolder.files.iterator();
            while (iterator.hasNext()) {
                RemoteItem existingItem = (RemoteItem) iterator.next();
                if (existingItem.getKey().equals(newFileName)) {
                    toRemove = existingItem;
                    break;
                }
            }

            if (toRemove != null) {
                RemoteFile existingFile = (RemoteFile) toRemove;
                parentFolder.files.remove(existingFile);
            }

            newFile.parent = parentFolder;
            parentFolder.files.add(newFile);

            return newFile;
        }
    }

    /**
     * Sends one FILE_DATA_STREAM block: temporary name (bit 1), bytes 0 to length (bit 2), block
     * number (bit 4), total blocks (bit 8) and, when msgDigest is given, its digest (bit 16). It
     * then checks the socket. If the server already sent data, it is read and returned at once.
     * Otherwise a non-final block is flushed and returns null without waiting, and only the final
     * block, where currentBlock equals totalBlocks, waits for a FILE reply.
     */
    public final DeviceStatsSnapshot sendFileDataStream(String name, byte[] data, int length, int currentBlock, int totalBlocks, MessageDigest msgDigest) throws StorageException {
        ServerConnection connection = (ServerConnection) this.data;
        connection.ensureConnected();
        SettingsBuilder namedBuilder = Record.DEFAULT_INSTANCE.e();

        name.getClass();
        namedBuilder.bitField0 |= 1;
        namedBuilder.keyName = name;
        namedBuilder.L();

        H3.j_2 dataBytes = H3.j_2.c(data, 0, length);
        namedBuilder.bitField0 |= 2;
        namedBuilder.valueName = dataBytes;
        namedBuilder.L();

        namedBuilder.bitField0 |= 4;
        namedBuilder.count = currentBlock;
        namedBuilder.L();

        namedBuilder.bitField0 |= 8;
        namedBuilder.hint = totalBlocks;
        namedBuilder.L();

        if (msgDigest != null) {
            byte[] digestBytes = msgDigest.digest();
            H3.j_2 checksumBytes = H3.j_2.c(digestBytes, 0, digestBytes.length);
            namedBuilder.bitField0 |= 16;
            namedBuilder.labelName = checksumBytes;
            namedBuilder.L();
        }

        AnnouncementRequestBuilder announcementBuilder = ParserImpl.DEFAULT_INSTANCE.e();
        announcementBuilder.setType(AnnouncementType.FILE_DATA_STREAM);
        announcementBuilder.metadataFilter = namedBuilder.build();
        announcementBuilder.L();
        announcementBuilder.presenceBits |= 65536;

        connection.beginRequest(MessageKind.FILE).setRequest(announcementBuilder);

        int availableBytes;
        try {
            // available() only reports bytes that can be read without blocking, so this check
            // never waits; an IOException becomes code 1000.
            availableBytes = connection.socket.getInputStream().available();
        } catch (IOException e) {
            throw new StorageException("Failed to check for status", 1000);
        }

        // The server may answer early, e.g. to report an error.
        if (availableBytes > 0) {
            // Returned for any block, final or not; in uploadFile the result of a later block then
            // replaces this one.
            DeviceStatsSnapshot response = connection.readResponse();
            return response;
        }

        if (currentBlock != totalBlocks) {
            // Non-final blocks are pushed out without waiting for a reply, so blocks go out back
            // to back.
            connection.flushRequest();
            return null;
        }

        return connection.sendAndExpect(MessageKind.FILE);
    }

    /**
     * Stores the connection in data; every request method casts data back to ServerConnection.
     */
    public RemoteStorageClient(ServerConnection connection) {
        super(connection);
    }
}
