/*
 * Rewrites a KMZ archive so that links in its KML to local JPEG photos point at remote copies of
 * those photos, then uploads the rewritten archive or renames it in place. execute resolves the
 * destination folder and streams every zip entry into a temporary KMZ. KML entries go through
 * writeKmlEntry and all other entries are copied unchanged by copyEntry. writeKmlEntry uploads or
 * reuses each referenced photo, first turning it upright from its EXIF orientation and copying
 * selected tags through applyExifAttribute. Progress is reported from bytesDone against totalSize,
 * which estimateTotalSize derives from the archive and its photos. Setting cancelled stops both
 * loops, and execute then deletes every item recorded in uploadedFiles.
 */
package app.deferred;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.util.Pair;

import app.licensing.RemoteStorageClient;
import app.licensing.ServerConnection;
import app.licensing.ServerOperations;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.render.RenderUtils;
import exif.ExifData;
import exif.ExifValue;
import exif.Rational;
import exif.TagInfo;
import app.storage.RemoteFolder;
import app.storage.RemoteItem;
import app.storage.remote.RemoteDirectory;
import app.storage.remote.RemoteFile;
import util.ThemeAttrResolver;
import app.util.Strings;
import app.project.ProjectEntry;

import com.dratalia.access.deferred.RetryException;
import com.dratalia.net.storage.errors.StorageException;
import com.google.android.gms.internal.measurement.W1_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * execute does not clear photoAttempts, rotatedPhotos or uploadedFiles, so their entries remain
 * for any later execute call on the same instance. This is how the numbered retry names in
 * writeKmlEntry carry over from one run to the next.
 */
public final class KmzUploadJob extends DeferredJob {
    /**
     * Maps a remote photo name to an Integer attempt counter. An entry is added when an upload
     * throws StorageException and is removed when that photo later succeeds.
     */
    public final Hashtable photoAttempts;
    /**
     * Name of the output archive, copied from arg2 at the start of execute. The text before its
     * first dot also prefixes every remote photo name.
     */
    public String outputName;
    /**
     * Maps a local photo file name to Boolean.TRUE when the photo was turned by 90 or 270 degrees.
     * KML lines that link such a photo get "height" replaced by "width".
     */
    public final Hashtable rotatedPhotos;
    /**
     * Set in execute when the project id part of a ":"-style destination is longer than 8
     * characters. When true, the finished archive is renamed beside the temp file instead of
     * uploaded, and projects are also matched by name.
     */
    public boolean renameInPlace;
    /**
     * Sum of the local sizes of photos handled so far in the current execute call. It is reset to
     * 0 at the start of each call and feeds percent.
     */
    public long bytesDone;
    /**
     * Progress marker handed to each uploadFile call. It is set in execute before any upload
     * starts.
     */
    public MarkerFile progress;
    /**
     * Remote items that were uploaded or matched during the job. If the job is cancelled, execute
     * deletes each of them.
     */
    public final Vector uploadedFiles;
    /**
     * Remote folder that receives the archive. Photos also go here unless destinationPath ends in
     * "Tracks".
     */
    public RemoteFolder targetFolder;
    /**
     * Remote path of the destination folder. It is used for logging and to derive the sibling
     * "Photos" folder.
     */
    public String destinationPath;
    /**
     * Cached total byte count for progress. It stays at zero or below until length() computes it
     * or onProgress sets it.
     */
    public long totalSize;

    /**
     * Both constructors start with empty attempt and rotation tables, an empty upload list and
     * renameInPlace false. The first passes two job arguments to the superclass and the second
     * passes three, in a different parameter order.
     */
    public KmzUploadJob(int priority, long jobId, File file, String arg1, String arg2) {
        super(priority, jobId, file, "job.upload.kmz", arg1, arg2);

        this.photoAttempts = new Hashtable();
        this.rotatedPhotos = new Hashtable();
        this.renameInPlace = false;
        this.uploadedFiles = new Vector();
    }

    public KmzUploadJob(int priority, long jobId, File file, String arg1, String arg2, String arg3) {
        super("job.upload.kmz", priority, jobId, file, arg1, arg2, arg3);

        this.photoAttempts = new Hashtable();
        this.rotatedPhotos = new Hashtable();
        this.renameInPlace = false;
        this.uploadedFiles = new Vector();
    }

    /**
     * Returns true with status 4 after the rewritten archive is renamed or uploaded, and returns
     * false if the job was cancelled. A RetryException raised by writeKmlEntry propagates out of
     * the try block, and the finally block still closes both zip streams.
     */
    @Override
    public final boolean execute(ServerConnection connection, Vector listeners, MarkerFile progressFile) throws RetryException, StorageException, IOException {
        this.bytesDone = 0;
        this.outputName = this.arg2;

        // This session resolves or creates the destination folder. Photo and archive uploads use a
        // second session opened further down.
        RemoteStorageClient client = connection.openSession();

        String destination = this.arg1;
        String logPath;
        // A leading ":" marks the form ":id:name:child". For example, ":12:Site:Tracks" splits
        // into "", "12", "Site" and "Tracks", giving project id 12, project name "Site" and
        // subfolder "Tracks". parts[3] must exist, and parts[1] must parse as an int, or the call
        // throws.
        if (destination.startsWith(":")) {
            String[] parts = destination.split(":");
            int projId = Integer.parseInt(parts[1]);
            String projName = parts[2];

            // The check counts digits in the text, not the value. For example, "123456789" has 9
            // characters and so sets renameInPlace.
            this.renameInPlace = parts[1].length() > 8;

            ServerOperations ops = new ServerOperations(connection);
            ArrayList<ProjectEntry> projects = (ArrayList<ProjectEntry>) ops.getProjects();

            boolean found = false;
            Iterator<ProjectEntry> it = projects.iterator();
            while (it.hasNext()) {
                ProjectEntry project = it.next();
                boolean nameMatches = project.name.equalsIgnoreCase(projName);
                // A project matches when its handle equals the id, or its name matches
                // case-insensitively while the id is -1 or renameInPlace is set. Only the first
                // matching project in the server's list is used.
                if (project.handle == projId || (projId == -1 && nameMatches) || (this.renameInPlace && nameMatches)) {
                    RemoteDirectory rootFolder = client.findStoredFolder(project.folderId);
                    client.refreshFolder(rootFolder, false);

                    this.targetFolder = null;
                    String childName = parts[3];
                    // The subfolder name is compared case-insensitively. If no subfolder matches,
                    // a new one is added under the project's root folder.
                    Iterator<RemoteFolder> subIt = rootFolder.folders.iterator();
                    while (subIt.hasNext()) {
                        RemoteFolder sub = subIt.next();
                        if (sub.getName().equalsIgnoreCase(childName)) {
                            this.targetFolder = sub;
                            break;
                        }
                    }

                    if (this.targetFolder == null) {
                        this.targetFolder = client.addFolder(rootFolder, childName);
                    }

                    // The path uses the server's spelling of the project name, which may differ in
                    // case from parts[2].
                    this.destinationPath = "/Projects/" + project.name + "/" + childName;
                    found = true;
                    break;
                }
            }

            // No server project matched, so one is created from the local ProjectManager entry
            // whose handle is projId. The result of that lookup is dereferenced without a check,
            // so a local entry with that handle is required here.
            if (!found) {
                logPath = "/Projects/" + projName;
                Log.d("x0.m", " (project) : " + projName + " -> " + logPath);
                ProjectEntry projEntry = ProjectManager.getDefaultInstance().getProjectByHandle(projId);
                new ServerOperations(connection).addProject(projName, projEntry.code, (int) projEntry.kind, projEntry.latitude, projEntry.longitude, projEntry.maxX, projEntry.maxY);
                this.destinationPath = logPath + "/" + parts[3];
                this.targetFolder = W1_2.a(client, this.destinationPath, true);
            }
        } else {
            // Any destination without a leading ":" is taken as a remote folder path as it stands.
            this.destinationPath = destination;
            this.targetFolder = W1_2.a(client, destination, true);
        }

        logPath = controlFile().getName();
        Log.d("x0.m", "Processing : " + logPath + " -> " + this.destinationPath);
        // Listeners are notified once, after destinationPath and targetFolder are set and before
        // any entry is read.
        notifyListeners(listeners);

        this.progress = progressFile;
        Vector uploadedPhotos = this.uploadedFiles;
        // A second session handles photo uploads, the final archive upload and the cleanup deletes
        // after a cancel.
        RemoteStorageClient photoClient = connection.openSession();
        photoClient.readOnly = true;

        FileInputStream fis = new FileInputStream(this.file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        ZipInputStream zipIn = new ZipInputStream(bis);

        // The rewritten archive is built in a temporary file, and the source file is never
        // modified. deleteOnExit removes the temp file only when the JVM exits.
        File modifiedKmz = File.createTempFile("upload-kmz", ".kmz");
        modifiedKmz.deleteOnExit();

        FileOutputStream fos = new FileOutputStream(modifiedKmz);
        ZipOutputStream zipOut = new ZipOutputStream(fos);

        try {
            ZipEntry entry;
            // Entries are processed in archive order, and the loop ends early once cancelled is
            // set. Entry names ending in ".kml" are matched case-sensitively, so an entry named
            // "doc.KML" is copied unchanged.
            while ((entry = zipIn.getNextEntry()) != null && !this.cancelled) {
                if (entry.getName().endsWith(".kml")) {
                    writeKmlEntry(photoClient, entry, zipIn, zipOut);
                } else {
                    copyEntry(entry, zipIn, zipOut);
                }
            }
            // When the last entry went through writeKmlEntry, that entry is still open at this
            // point. This call finishes it before the streams close.
            zipOut.closeEntry();
        } finally {
            // On cancel, every item collected so far is deleted remotely, including photos that
            // were found already on the server rather than uploaded by this run.
            if (this.cancelled) {
                Iterator<RemoteItem> it = uploadedPhotos.iterator();
                while (it.hasNext()) {
                    RemoteItem item = it.next();
                    Log.i("x0.m", "Canceled, deleting: " + item.getName());
                    photoClient.deleteFile(item);
                }
            }

            zipIn.close();
            zipOut.close();
        }

        // The rename or upload runs only when every entry was written and the job was not
        // cancelled.
        if (this.cancelled) {
            return false;
        }
        // renameInPlace leaves the result as a local file named outputName in the temp file's
        // directory. Any file already there with that name is deleted first.
        if (this.renameInPlace) {
            logPath = "     (kmz) : " + modifiedKmz.getName() + " -> " + this.outputName;
            Log.d("x0.m", logPath);

            File parentDir = new File(modifiedKmz.getParent(), this.outputName);
            parentDir.delete();
            modifiedKmz.renameTo(parentDir);
        } else {
            logPath = "     (kmz) : " + this.outputName + " -> " + this.destinationPath;
            Log.d("x0.m", logPath);
            // The uploaded archive is added to uploadedFiles along with the photos.
            uploadedPhotos.add(photoClient.uploadFile(this.targetFolder, this.outputName, modifiedKmz, this.progress));
        }

        this.status = 4;
        return true;
    }

    /**
     * Returns the second job argument, the same value execute copies into outputName.
     */
    @Override
    public final String getFileName() {
        return this.arg2;
    }

    /**
     * Computes totalSize on first use and caches it. If estimateTotalSize throws, the size of the
     * source archive alone is used instead. A cached value above zero is returned without another
     * scan.
     */
    @Override
    public final long length() {
        File file = this.file;
        if (totalSize <= 0) {
            try {
                totalSize = estimateTotalSize(file);
            } catch (Exception ex) {
                Log.e("x0.m", "Error getting size, substitute src length", ex);
                totalSize = file.length();
            }
        }
        return totalSize;
    }

    /**
     * Replaces the cached total with the size supplied by the caller, and percent divides by this
     * value.
     */
    @Override
    public final void onProgress(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Copies one KML entry line by line into a new entry of the same name, replacing each
     * resolvable local photo link with the link of its remote copy. It returns at the end of the
     * entry or when cancelled, leaving the output entry open. A StorageException on a photo upload
     * becomes a RetryException until that photo's counter runs out.
     */
    public final void writeKmlEntry(RemoteStorageClient client, ZipEntry kmlEntry, ZipInputStream imageStream, ZipOutputStream imageOutputStream) throws RetryException, StorageException, IOException {
        Log.d("x0.m", "     (kml) : " + kmlEntry.getName());

        RemoteFolder photoFolder = this.targetFolder;
        // Track archives place their photos in a sibling folder, found or created through W1_2.a.
        // For example, "/Projects/Site/Tracks" loses its last 6 characters and becomes
        // "/Projects/Site/Photos".
        if (this.destinationPath.endsWith("Tracks")) {
            photoFolder = W1_2.a(client, this.destinationPath.substring(0, this.destinationPath.length() - 6) + "Photos", true);
        }

        // The reader wraps the ZipInputStream positioned at this entry, so readLine returns null
        // at the end of the entry rather than the end of the archive.
        BufferedReader reader = new BufferedReader(new InputStreamReader(imageStream));
        ZipEntry modifiedEntry = new ZipEntry(kmlEntry.getName());
        imageOutputStream.putNextEntry(modifiedEntry);

        DataOutputStream entryWriter = new DataOutputStream(imageOutputStream);
        String linkStart;
        while (true) {
            String line;
            File photoFile;
            // A cancel is noticed between lines. Lines already written stay in the output entry.
            if ((line = reader.readLine()) == null || this.cancelled) {
                return;
            }

            if (!line.contains("file://")) {
                // Each line is encoded with the same default charset the reader decodes with. Every
                // line is ended with "\n" whatever the input used.
                entryWriter.write(line.getBytes());
                entryWriter.writeBytes("\n");
                continue;
            }

            int linkIndex = line.indexOf("file://");
            int jpgIndex = lastIndexOfJpg(line);
            if (jpgIndex < linkIndex) {
                entryWriter.write(line.getBytes());
                entryWriter.writeBytes("\n");
                continue;
            }
            linkStart = line.substring(linkIndex, jpgIndex + 3);
            String path = linkStart.substring(7);
            photoFile = new File(path);

            // Links to photos that are not on this device are left as they are.
            if (!photoFile.exists()) {
                entryWriter.write(line.getBytes());
                entryWriter.writeBytes("\n");
                continue;
            }

            Hashtable table = this.rotatedPhotos;
            // The remote name is the output name up to its first dot, a hyphen, then the photo's
            // file name. For example, "trip.kmz" and "p.jpg" give "trip-p.jpg". outputName must
            // contain a dot, or substring throws.
            String baseName = this.outputName.substring(0, this.outputName.indexOf("."));
            String remoteName = Strings.builderWith(baseName, "-").append(photoFile.getName()).toString();

            // A photo already in the folder under this name, compared case-insensitively, is
            // reused. Rotation and upload are skipped in that case.
            RemoteItem resultItem = null;
            Iterator<RemoteItem> itemIter = photoFolder.getItems().iterator();
            while (itemIter.hasNext()) {
                RemoteItem remoteItem = itemIter.next();
                if (remoteItem.getName().equalsIgnoreCase(remoteName)) {
                    resultItem = remoteItem;
                    break;
                }
            }

            if (resultItem == null) {
                Integer attempts = (Integer) this.photoAttempts.get(remoteName);
                String attemptKey;
                // With no recorded failure, the plain name is used and the attempt count starts at
                // 0.
                if (attempts == null) {
                    attempts = 0;
                    attemptKey = remoteName;
                } else {
                    // A previous attempt failed, upload under a numbered name
                    Log.d("x0.m", Strings.concatToBuilder("(fix photo): ", remoteName, " -> ").append(photoFolder.getName()).toString());
                    // The counter goes before the extension. For example, "trip-p.jpg" with a
                    // count of 2 becomes "trip-p-2.jpg". attemptKey stays the unnumbered name in
                    // both branches, so the counter is always stored under the same key.
                    int dotIndex = remoteName.lastIndexOf('.');
                    String extension;
                    String stem;
                    if (dotIndex >= 0) {
                        stem = remoteName.substring(0, dotIndex);
                        extension = remoteName.substring(dotIndex);
                        attemptKey = remoteName;
                    } else {
                        extension = "";
                        stem = remoteName;
                        attemptKey = stem;
                    }
                    remoteName = stem + "-" + attempts + extension;
                }

                // Rotation in degrees taken from the EXIF orientation tag
                int rotation;
                try {
                    ExifData exif = new ExifData(photoFile.getAbsolutePath());
                    ExifValue orientationValue = exif.getExifAttribute("Orientation");
                    int orientation;
                    if (orientationValue != null) {
                        try {
                            orientation = orientationValue.getIntValue(exif.byteOrder);
                        } catch (NumberFormatException ex) {
                            orientation = 1;
                        }
                    } else {
                        orientation = 1;
                    }
                    // Only orientations 3, 6 and 8 cause a rotation, by 180, 90 and 270 degrees.
                    // Every other value, a missing tag or an unparsable tag leaves the photo
                    // unrotated. An IOException while reading EXIF also means no rotation.
                    if (orientation == 3) {
                        rotation = 180;
                    } else if (orientation == 6) {
                        rotation = 90;
                    } else if (orientation == 8) {
                        rotation = 270;
                    } else {
                        rotation = 0;
                    }
                } catch (IOException ex) {
                    Log.e("x0.m", "Error getting EXIF rotation information", ex);
                    rotation = 0;
                }

                // The label lets the out-of-memory case leave this block, and the photo is then
                // uploaded unrotated.
                rotatePhoto:
                if (rotation != 0) {
                    // The rotated copy is written under "Pictures/<photo's parent directory
                    // name>", beside the data directory's parent. Both directories are created if
                    // missing.
                    File picturesDir = new File(DocumentUris.getDataDirectory().getParentFile(), "Pictures");
                    picturesDir.mkdir();
                    File albumDir = new File(picturesDir, photoFile.getParentFile().getName());
                    albumDir.mkdir();
                    Log.d("x0.m", "(rot-photo): " + photoFile.getName());
                    File rotatedFile = File.createTempFile("rotated", "jpg", albumDir);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    FileInputStream photoIn = new FileInputStream(photoFile);
                    float[][] matrices = RenderUtils.PALETTE;
                    BufferedInputStream bufferedPhotoIn = new BufferedInputStream(photoIn);
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    boundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    boundsOptions.inJustDecodeBounds = true;
                    // This first decode reads only the width and height, so the photo can be
                    // subsampled before a full decode.
                    BitmapFactory.decodeStream(bufferedPhotoIn, null, boundsOptions);
                    bufferedPhotoIn.close();
                    photoIn.close();
                    int pixelCount = boundsOptions.outWidth * boundsOptions.outHeight;
                    BitmapFactory.Options decodeOptions;
                    // Photos above 8388608 pixels are decoded with an inSampleSize computed from
                    // that limit. Smaller photos are decoded at full size because decodeOptions is
                    // null.
                    if (pixelCount > 8388608) {
                        double logSample = (double) 8388608 / pixelCount;
                        int sampleSize = (int) (Math.pow(2.0, logSample) + 1.0);
                        decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inSampleSize = sampleSize;
                        Log.e("x0.m", "Sample size == " + sampleSize + "  logSample == " + logSample);
                        Log.e("x0.m", "Sub sample image, too large @ " + pixelCount + " to " + pixelCount / sampleSize);
                    } else {
                        decodeOptions = null;
                    }
                    Bitmap original = BitmapFactory.decodeFile(photoFile.getCanonicalPath(), decodeOptions);
                    int width = original.getWidth();
                    int height = original.getHeight();
                    // Quarter turns swap width and height, so the photo is recorded here for the
                    // "height" to "width" change on its KML line.
                    if (rotation != 0 && rotation != 180) {
                        table.put(photoFile.getName(), Boolean.TRUE);
                    }
                    Bitmap rotated;
                    try {
                        // The final argument true asks for a filtered rotation. The whole decoded
                        // bitmap is rotated by the matrix.
                        rotated = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
                    } catch (OutOfMemoryError e) {
                        Log.e("x0.m", "Out of memory: " + width + " " + height + " " + rotation);
                        Log.e("x0.m", "Can NOT resize image, leaving it alone");
                        break rotatePhoto;
                    }
                    FileOutputStream rotatedOut = new FileOutputStream(rotatedFile);
                    OutputStream bufferedRotatedOut = new BufferedOutputStream(rotatedOut);
                    // The rotated bitmap is saved as JPEG at quality 90. Both bitmaps are then
                    // recycled to free their pixel memory before the EXIF work.
                    rotated.compress(Bitmap.CompressFormat.JPEG, 90, bufferedRotatedOut);
                    bufferedRotatedOut.close();
                    original.recycle();
                    rotated.recycle();

                    // Carry the original EXIF data over to the rotated image
                    ExifData sourceExif = new ExifData(photoFile.getAbsolutePath());
                    ExifData targetExif = new ExifData(rotatedFile.getAbsolutePath());
                    String targetPath = targetExif.filename;
                    FileDescriptor targetDescriptor = targetExif.seekableDescriptor;
                    // The JPEG written by compress starts from fresh metadata, so these 20 tags
                    // are copied from the original photo. Orientation is left out, so the upright
                    // image is not rotated a second time.
                    applyExifAttribute(sourceExif, targetExif, "FNumber");
                    applyExifAttribute(sourceExif, targetExif, "DateTime");
                    applyExifAttribute(sourceExif, targetExif, "ExposureTime");
                    applyExifAttribute(sourceExif, targetExif, "Flash");
                    applyExifAttribute(sourceExif, targetExif, "FocalLength");
                    applyExifAttribute(sourceExif, targetExif, "GPSAltitude");
                    applyExifAttribute(sourceExif, targetExif, "GPSAltitudeRef");
                    applyExifAttribute(sourceExif, targetExif, "GPSDateStamp");
                    applyExifAttribute(sourceExif, targetExif, "GPSLatitude");
                    applyExifAttribute(sourceExif, targetExif, "GPSLatitudeRef");
                    applyExifAttribute(sourceExif, targetExif, "GPSLongitude");
                    applyExifAttribute(sourceExif, targetExif, "GPSLongitudeRef");
                    applyExifAttribute(sourceExif, targetExif, "GPSProcessingMethod");
                    applyExifAttribute(sourceExif, targetExif, "GPSTimeStamp");
                    applyExifAttribute(sourceExif, targetExif, "ImageLength");
                    applyExifAttribute(sourceExif, targetExif, "ImageWidth");
                    applyExifAttribute(sourceExif, targetExif, "PhotographicSensitivity");
                    applyExifAttribute(sourceExif, targetExif, "Make");
                    applyExifAttribute(sourceExif, targetExif, "Model");
                    applyExifAttribute(sourceExif, targetExif, "WhiteBalance");

                    // Write the updated EXIF data into the rotated file
                    int mimeType = targetExif.mimeType;
                    // Saving is done only for mime types 4, 13 and 14, the JPEG, PNG and WebP
                    // formats named in the message. Any other type aborts this photo with an
                    // IOException.
                    if (mimeType != 4 && mimeType != 13 && mimeType != 14) {
                        throw new IOException("ExifInterface only supports saving attributes for JPEG, PNG, and WebP formats.");
                    }
                    if (targetDescriptor == null && targetPath == null) {
                        throw new IOException("ExifInterface does not support saving attributes for the current input.");
                    }
                    if (targetExif.hasThumbnail && targetExif.hasThumbnailStrips && !targetExif.thumbnailStripsConsecutive) {
                        throw new IOException("ExifInterface does not support saving attributes when the image file has non-consecutive thumbnail strips");
                    }
                    int compression = targetExif.thumbnailCompression;
                    // The thumbnail is kept only when its compression value is 6 or 7. Otherwise
                    // thumbnailBytes is cleared before the save.
                    targetExif.thumbnailBytes = compression != 6 && compression != 7 ? null : targetExif.getThumbnailBytes();

                    FileInputStream copyIn = null;
                    FileOutputStream copyOut = null;
                    File tempFile;
                    // The current rotated file is first copied to a temp file. The save then reads
                    // that copy while it rewrites the target, and the copy is the backup if the
                    // save fails.
                    try {
                        tempFile = File.createTempFile("temp", "tmp");
                        if (targetPath == null) {
                            // A descriptor-backed target is rewound to offset 0 so that the whole
                            // file is read.
                            Os.lseek(targetDescriptor, 0L, OsConstants.SEEK_SET);
                            copyIn = new FileInputStream(targetDescriptor);
                        } else {
                            copyIn = new FileInputStream(targetPath);
                        }
                        copyOut = new FileOutputStream(tempFile);
                        ThemeAttrResolver.copy(copyIn, copyOut);
                    } catch (Exception ex) {
                        throw new IOException("Failed to copy original file to temp file", ex);
                    } finally {
                        ThemeAttrResolver.closeQuietly(copyIn);
                        ThemeAttrResolver.closeQuietly(copyOut);
                    }

                    FileInputStream saveIn = null;
                    FileOutputStream saveOut = null;
                    BufferedInputStream bufferedIn = null;
                    BufferedOutputStream bufferedOut = null;
                    boolean keepTempFile = false;
                    // The save streams the temp copy back into the target through the writer for
                    // its format, which puts the updated attributes in as it goes.
                    try {
                        saveIn = new FileInputStream(tempFile);
                        if (targetPath == null) {
                            Os.lseek(targetDescriptor, 0L, OsConstants.SEEK_SET);
                            saveOut = new FileOutputStream(targetDescriptor);
                        } else {
                            saveOut = new FileOutputStream(targetPath);
                        }
                        bufferedIn = new BufferedInputStream(saveIn);
                        bufferedOut = new BufferedOutputStream(saveOut);
                        int format = targetExif.mimeType;
                        if (format == 4) {
                            targetExif.saveJpegAttributes(bufferedIn, bufferedOut);
                        } else if (format == 13) {
                            targetExif.savePngAttributes(bufferedIn, bufferedOut);
                        } else if (format == 14) {
                            targetExif.saveWebpAttributes(bufferedIn, bufferedOut);
                        }
                    } catch (Exception ex) {
                        // Restore the original content from the temp copy
                        try {
                            saveIn = new FileInputStream(tempFile);
                            if (targetPath != null) {
                                saveOut = new FileOutputStream(targetPath);
                            } else {
                                Os.lseek(targetDescriptor, 0L, OsConstants.SEEK_SET);
                                saveOut = new FileOutputStream(targetDescriptor);
                            }
                            ThemeAttrResolver.copy(saveIn, saveOut);
                        } catch (Exception restoreEx) {
                            // If the restore also fails, the temp copy is kept and its path goes
                            // into the exception message, because it then holds the only intact
                            // content.
                            keepTempFile = true;
                            throw new IOException("Failed to save new file. Original file is stored in "
                                    + tempFile.getAbsolutePath(), restoreEx);
                        } finally {
                            ThemeAttrResolver.closeQuietly(saveIn);
                            ThemeAttrResolver.closeQuietly(saveOut);
                        }
                        throw new IOException("Failed to save new file", ex);
                    } finally {
                        ThemeAttrResolver.closeQuietly(bufferedIn);
                        ThemeAttrResolver.closeQuietly(bufferedOut);
                        // On success or after a good restore, the temp copy is deleted.
                        if (!keepTempFile) {
                            tempFile.delete();
                        }
                    }
                    // Clears the thumbnail bytes loaded for the save.
                    targetExif.thumbnailBytes = null;

                    // Keep the original as a backup and put the rotated photo in its place
                    File originalFile = new File(photoFile.getAbsolutePath());
                    String name = photoFile.getName();
                    // The check is case-sensitive. For example, "p.jpg" becomes "p.bak.jpg" and
                    // "p.jpeg" becomes "p.bak.jpeg", while "P.JPG" becomes "P.JPG.bak".
                    String backupName = name.contains("jpg") ? name.replace(".jpg", ".bak.jpg")
                            : name.contains("jpeg") ? name.replace(".jpeg", ".bak.jpeg")
                            : name.concat(".bak");
                    photoFile.renameTo(new File(originalFile.getParentFile(), backupName));
                    // The rotated file takes the original path, so photoFile now points at the
                    // upright image. The upload below and the byte count therefore use the rotated
                    // content.
                    rotatedFile.renameTo(originalFile);
                }

                try {
                    // Searches the folder again under the possibly numbered name. An upload from
                    // an earlier attempt under that name is reused instead of being sent again.
                    Iterator<RemoteItem> fixIter = photoFolder.getItems().iterator();
                    while (fixIter.hasNext()) {
                        RemoteItem remoteItem = fixIter.next();
                        if (remoteItem.getName().equalsIgnoreCase(remoteName)) {
                            resultItem = remoteItem;
                            break;
                        }
                    }

                    if (resultItem != null) {
                        Log.d("x0.m", "(  fnd fix): " + remoteName + " -> " + photoFolder.getName());
                    } else {
                        Log.d("x0.m", "   (photo) : " + remoteName + " -> " + photoFolder.getName());
                        long startTime = System.currentTimeMillis();
                        // The log rate is file size in kilobytes divided by elapsed whole seconds.
                        RemoteFile uploadedFile = client.uploadFile(photoFolder, remoteName, photoFile, this.progress);
                        long endTime = System.currentTimeMillis();
                        double kbPerSec = (photoFile.length() / 1000.0) / ((endTime - startTime) / 1000L);
                        Log.d("x0.m", "  (kb/sec) : " + remoteName + " <-> " + kbPerSec);
                        resultItem = uploadedFile;
                    }

                    // On success, the failure counter for this photo is dropped, so a later run
                    // uses the plain name again.
                    this.photoAttempts.remove(attemptKey);
                } catch (StorageException se) {
                    // Each failure stores the count plus 2 and asks for a retry. Counts run 0, 2,
                    // 4, 6, 8, 10. Once the stored count is 10, the check 10 + 1 < 10 fails and
                    // the StorageException propagates instead.
                    int attemptCount = attempts;
                    if (attemptCount + 1 < 10) {
                        attemptCount += 2;
                        this.photoAttempts.put(attemptKey, attemptCount);
                        throw new RetryException();
                    }
                    throw se;
                }
            } else {
                Log.d("x0.m", Strings.concatToBuilder("(fnd photo): ", remoteName, " -> ").append(photoFolder.getName()).toString());
            }

            // Found, reused and newly uploaded photos are all made public before their link
            // replaces the local path.
            client.setPublic(resultItem);
            // The local size is added whether the photo was uploaded or only matched, so progress
            // advances by the same amount either way.
            this.bytesDone += photoFile.length();
            this.uploadedFiles.add(resultItem);

            // Every occurrence of the local link on the line is replaced by the remote link.
            String replacement = line.replace(linkStart, resultItem.getLink());
            // For a quarter-turned photo, every "height" on the line becomes "width". The lookup
            // uses the local file name, so any photo with that name recorded in an earlier line or
            // run is affected.
            if (table.get(photoFile.getName()) != null) {
                replacement = replacement.replace("height", "width");
            }

            entryWriter.write(replacement.getBytes());
            entryWriter.writeBytes("\n");
        }
    }

    /**
     * Returns the size of the given file plus the local sizes of the existing photos linked from
     * the archive's first ".kml" entry. The archive opened is this.file, not the argument. It
     * throws IOException when the archive has no ".kml" entry.
     */
    public final long estimateTotalSize(File file) throws IOException {
        ZipFile zipFile = new ZipFile(this.file, ZipFile.OPEN_READ);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        ZipEntry kmlEntry = null;
        long totalSize = file.length();

        // Scanning stops at the first ".kml" entry, so photos linked from any later KML entries
        // are not counted.
        while (entries.hasMoreElements() && kmlEntry == null && !this.cancelled) {
            ZipEntry entry = entries.nextElement();
            if (entry.getName().endsWith(".kml")) {
                kmlEntry = entry;
            }
        }

        if (kmlEntry == null) {
            throw new IOException("Zipfile didn't contain a KML entry");
        }

        InputStream kmlStream = zipFile.getInputStream(kmlEntry);
        BufferedReader reader = new BufferedReader(new InputStreamReader(kmlStream));

        String line;
        while ((line = reader.readLine()) != null && !this.cancelled) {
            int jpgIndex = lastIndexOfJpg(line);
            if (line.contains("file://") && jpgIndex > line.indexOf("file://")) {
                String imagePath = line.substring(line.indexOf("file://"), jpgIndex + 3).substring("file://".length());
                File imageFile = new File(imagePath);
                if (imageFile.exists()) {
                    totalSize += imageFile.length();
                }
            }
        }

        zipFile.close();
        return totalSize;
    }

    /**
     * Copies one entry unchanged into the output archive under the same name. A new ZipEntry is
     * used so the output stream works out the size and checksum itself.
     */
    public static void copyEntry(ZipEntry entry, ZipInputStream stream, ZipOutputStream outStream) throws IOException {
        Log.d("x0.m", "    (copy) : " + entry.getName());
        outStream.putNextEntry(new ZipEntry(entry.getName()));
        byte[] buffer = new byte[1024];
        int lastReadPos = 0;
        // read returns -1 at the end of the current entry, which ends the loop. The last partial
        // buffer is written with its exact length.
        while ((lastReadPos = stream.read(buffer)) > 0) {
            outStream.write(buffer, 0, lastReadPos);
        }
        outStream.closeEntry();
    }

    /**
     * Returns the start of the last "jpg" in the line, matched case-insensitively, or -1 if there
     * is none. For example, "a.JPG" returns 2. For lines shorter than 3 characters, the scan
     * starts below 0 and returns -1 at once.
     */
    private static int lastIndexOfJpg(String line) {
        for (int i = line.length() - 3; i >= 0; i--) {
            if (line.regionMatches(true, i, "jpg", 0, 3)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only sets the flag. The zip loop and the KML line loop check it between steps, and execute
     * then deletes everything recorded in uploadedFiles.
     */
    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * Adds the bytes from finished photos to the current upload's progress. For example, bytesDone
     * 2,000,000, current 500,000 and totalSize 10,000,000 give 25.0. totalSize must already be set
     * by length() or onProgress.
     */
    @Override
    public final double percent(long current, long total) {
        return ((this.bytesDone + current) * 100.0) / this.totalSize;
    }

    /**
     * Reads one tag from source as a string and, if present, converts and stores it in every IFD
     * of target whose tag table has it and whose format fits the value. A missing source value or
     * an invalid rational, GPS time or date value returns without any change.
     */
    public static void applyExifAttribute(ExifData source, ExifData target, String tag) {
        String value = source.getAttribute(tag);
        if (value != null) {
            // The old ISO tag name is stored under "PhotographicSensitivity".
            if ("ISOSpeedRatings".equals(tag)) {
                if (ExifData.DEBUG) {
                    Log.d("ExifInterface", "setAttribute: Replacing TAG_ISO_SPEED_RATINGS with " + "TAG_PHOTOGRAPHIC_SENSITIVITY.");
                }
                tag = "PhotographicSensitivity";
            }

            // A decimal given for a rational tag becomes a fraction. A value that already contains
            // "/" is left for the format code below to parse.
            if (ExifData.RATIONAL_TAGS.contains(tag) && !value.contains("/")) {
                double doubleValue;
                try {
                    doubleValue = Double.parseDouble(value);
                } catch (NumberFormatException ex) {
                    Log.w("ExifInterface", "Invalid value for " + tag + " : " + value);
                    return;
                }

                Rational rational;
                // Magnitudes at or past the long range are clamped to Long.MAX_VALUE/1 or
                // Long.MIN_VALUE/1 instead of being expanded.
                if (doubleValue >= 9.223372036854776E18 || doubleValue <= -9.223372036854776E18) {
                    rational = doubleValue > 0.0d ? new Rational(Long.MAX_VALUE, 1L) : new Rational(Long.MIN_VALUE, 1L);
                } else {
                    boolean negative = doubleValue < 0.0d;
                    if (negative) {
                        doubleValue = -doubleValue;
                    }

                    // Continued fraction approximation of the value
                    long num1 = 1;
                    long num0 = 0;
                    long den1 = 0;
                    long den0 = 1;
                    // Expansion stops when the fraction is within a relative 1e-8 of the value.
                    // For example, 0.75 gives 0/1, then 1/1, then 3/4, which stops. A value of 0
                    // stops at once with 0/1 because epsilon is 0.
                    double epsilon = doubleValue * 1.0E-8d;
                    double remaining = doubleValue;
                    long newNum;
                    long newDen;

                    do {
                        double fraction = remaining % 1.0;
                        long floorVal = (long) (remaining - fraction);
                        newNum = (num1 * floorVal) + num0;
                        newDen = (den1 * floorVal) + den0;
                        remaining = 1.0d / fraction;
                        num0 = num1;
                        num1 = newNum;
                        den0 = den1;
                        den1 = newDen;
                    } while (Math.abs(doubleValue - (((double) newNum) / ((double) newDen))) > epsilon);

                    if (negative) {
                        newNum = -newNum;
                    }

                    rational = new Rational(newNum, newDen);
                }

                value = rational.toString();
            } else if (tag.equals("GPSTimeStamp")) {
                Matcher matcher = ExifData.GPS_TIMESTAMP_PATTERN.matcher(value);
                if (!matcher.find()) {
                    Log.w("ExifInterface", "Invalid value for " + tag + " : " + value);
                    return;
                }

                int hour = Integer.parseInt(matcher.group(1));
                int min = Integer.parseInt(matcher.group(2));
                int sec = Integer.parseInt(matcher.group(3));
                value = hour + "/1," + min + "/1," + sec + "/1";
            } else if ("DateTime".equals(tag) || "DateTimeOriginal".equals(tag) || "DateTimeDigitized".equals(tag)) {
                boolean hasColon = ExifData.DATETIME_COLON_PATTERN.matcher(value).find();
                boolean hasDash = ExifData.DATETIME_DASH_PATTERN.matcher(value).find();
                // A date-time must have exactly 19 characters and match the colon or dash pattern.
                // Dashes are then turned into colons.
                if (value.length() != 19 || (!hasColon && !hasDash)) {
                    Log.w("ExifInterface", "Invalid value for " + tag + " : " + value);
                    return;
                }

                if (hasDash) {
                    value = value.replaceAll("-", ":");
                }
            }

            // For XMP, the value is stored in xmpAttribute as bytes instead of the IFDs in two
            // cases. One is a format in the 9, 15, 12, 13 group when xmpAttribute is already set
            // or IFDs 0 and 5 lack XMP. The other is JPEG when those IFDs lack XMP.
            if ("Xmp".equals(tag)) {
                boolean hasXmpInCompressed = false;
                if (target.attributes[0].containsKey("Xmp") || target.attributes[5].containsKey("Xmp")) {
                    hasXmpInCompressed = true;
                }

                int mimeType = target.mimeType;
                boolean isJpeg = mimeType == 4;
                boolean isSeparateXmpFormat = mimeType == 9 || mimeType == 15 || mimeType == 12 || mimeType == 13;

                if ((isSeparateXmpFormat && (target.xmpAttribute != null || !hasXmpInCompressed))
                        || (isJpeg && !hasXmpInCompressed)) {
                    target.xmpAttribute = ExifValue.createByte(value);
                    return;
                }
            }

            for (int ifdType = 0; ifdType < ExifData.IFD_NAMES.length; ifdType++) {
                // IFD index 4 is written only when the target has a thumbnail.
                if (ifdType != 4 || target.hasThumbnail) {
                    TagInfo info = (TagInfo) ExifData.TAG_INFO_MAPS[ifdType].get(tag);
                    if (info != null) {
                        if (value == null) {
                            target.attributes[ifdType].remove(tag);
                        } else {
                            Pair guess = ExifData.guessFormats(value);
                            int type = info.primaryFormat;

                            // If the guessed formats miss the tag's primary format, a matching
                            // secondary format is used. Otherwise the value is skipped for this
                            // IFD unless the primary format is 1, 2 or 7, which store the text as
                            // given.
                            if (type != ((Integer) guess.first).intValue() && type != ((Integer) guess.second).intValue()) {
                                if (info.secondaryFormat != -1
                                        && (info.secondaryFormat == ((Integer) guess.first).intValue()
                                                || info.secondaryFormat == ((Integer) guess.second).intValue())) {
                                    type = info.secondaryFormat;
                                } else if (type != 1 && type != 7 && type != 2) {
                                    if (ExifData.DEBUG) {
                                        StringBuilder builder = Strings.concatToBuilder("Given tag (", tag, ") value didn't match with one of expected " + "formats: ");
                                        builder.append(ExifData.FORMAT_NAMES[type]).append(info.secondaryFormat == -1 ? "" : ", " + ExifData.FORMAT_NAMES[info.secondaryFormat]).append(" (guess: ").append(ExifData.FORMAT_NAMES[((Integer) guess.first).intValue()]);
                                        builder.append(((Integer) guess.second).intValue() != -1 ? ", " + ExifData.FORMAT_NAMES[((Integer) guess.second).intValue()] : "").append(")");
                                        Log.d("ExifInterface", builder.toString());
                                    }
                                    continue;
                                }
                            }

                            ByteOrder byteOrder = target.byteOrder;
                            // Comma-separated values become arrays of the chosen type, each in the
                            // target's byte order. Types 9, 10 and 12 are packed into a ByteBuffer
                            // here, sized by FORMAT_SIZES times the element count.
                            switch (type) {
                                case 1:
                                    target.attributes[ifdType].put(tag, ExifValue.createByte(value));
                                    break;
                                case 2:
                                case 7:
                                    target.attributes[ifdType].put(tag, ExifValue.createString(value));
                                    break;
                                case 3: {
                                    String[] shortVals = value.split(",", -1);
                                    int[] shortIntVals = new int[shortVals.length];
                                    for (int i = 0; i < shortVals.length; i++) {
                                        shortIntVals[i] = Integer.parseInt(shortVals[i]);
                                    }
                                    target.attributes[ifdType].put(tag, ExifValue.createIntArray(shortIntVals, target.byteOrder));
                                    break;
                                }
                                case 4: {
                                    String[] longVals = value.split(",", -1);
                                    long[] longValues = new long[longVals.length];
                                    for (int i = 0; i < longVals.length; i++) {
                                        longValues[i] = Long.parseLong(longVals[i]);
                                    }
                                    target.attributes[ifdType].put(tag, ExifValue.createLongArray(longValues, target.byteOrder));
                                    break;
                                }
                                case 5: {
                                    String[] ratVals = value.split(",", -1);
                                    Rational[] ratValues = new Rational[ratVals.length];
                                    for (int i = 0; i < ratVals.length; i++) {
                                        String[] parts = ratVals[i].split("/", -1);
                                        // Each element must be "numerator/denominator". Both parts
                                        // are parsed as doubles and truncated to long, so "7.9/2"
                                        // stores 7/2.
                                        ratValues[i] = new Rational((long) Double.parseDouble(parts[0]), (long) Double.parseDouble(parts[1]));
                                    }
                                    target.attributes[ifdType].put(tag, ExifValue.createRationalArray(ratValues, target.byteOrder));
                                    break;
                                }
                                case 9: {
                                    String[] signedVals = value.split(",", -1);
                                    int[] signedIntVals = new int[signedVals.length];
                                    for (int i = 0; i < signedVals.length; i++) {
                                        signedIntVals[i] = Integer.parseInt(signedVals[i]);
                                    }
                                    ByteBuffer sBuffer = ByteBuffer.wrap(new byte[ExifData.FORMAT_SIZES[9] * signedIntVals.length]);
                                    sBuffer.order(byteOrder);
                                    for (int i = 0; i < signedIntVals.length; i++) {
                                        sBuffer.putInt(signedIntVals[i]);
                                    }
                                    target.attributes[ifdType].put(tag, new ExifValue(sBuffer.array(), 9, signedIntVals.length));
                                    break;
                                }
                                case 10: {
                                    String[] signedRatVals = value.split(",", -1);
                                    Rational[] signedRatValues = new Rational[signedRatVals.length];
                                    for (int i = 0; i < signedRatVals.length; i++) {
                                        String[] parts = signedRatVals[i].split("/", -1);
                                        signedRatValues[i] = new Rational((long) Double.parseDouble(parts[0]), (long) Double.parseDouble(parts[1]));
                                    }
                                    ByteBuffer ratBuffer = ByteBuffer.wrap(new byte[ExifData.FORMAT_SIZES[10] * signedRatValues.length]);
                                    ratBuffer.order(byteOrder);
                                    for (int i = 0; i < signedRatValues.length; i++) {
                                        // Signed rationals are written as two 4-byte ints each, so
                                        // parts outside the int range are truncated by the casts.
                                        ratBuffer.putInt((int) signedRatValues[i].numerator);
                                        ratBuffer.putInt((int) signedRatValues[i].denominator);
                                    }
                                    target.attributes[ifdType].put(tag, new ExifValue(ratBuffer.array(), 10, signedRatValues.length));
                                    break;
                                }
                                case 12: {
                                    String[] doubleVals = value.split(",", -1);
                                    double[] doubleValues = new double[doubleVals.length];
                                    for (int i = 0; i < doubleVals.length; i++) {
                                        doubleValues[i] = Double.parseDouble(doubleVals[i]);
                                    }
                                    ByteBuffer dBuffer = ByteBuffer.wrap(new byte[ExifData.FORMAT_SIZES[12] * doubleValues.length]);
                                    dBuffer.order(byteOrder);
                                    for (int i = 0; i < doubleValues.length; i++) {
                                        dBuffer.putDouble(doubleValues[i]);
                                    }
                                    target.attributes[ifdType].put(tag, new ExifValue(dBuffer.array(), 12, doubleValues.length));
                                    break;
                                }
                                // Types with no case here leave this IFD unchanged.
                                default:
                                    if (ExifData.DEBUG) {
                                        Log.d("ExifInterface", "Data format isn't one of expected formats: " + type);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }
}
