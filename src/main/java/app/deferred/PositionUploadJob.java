/*
 * Sends the track points stored in a local track file to the server as position batches, tagged
 * with a user id and, when one can be found or created, a project handle. The constructor parses
 * the project argument and the point count. execute reads the file's header and index, collects
 * readable points, resolves the project by name if no handle was given, then sends batches of up
 * to 2500 and waits for an ACK after each. When execute finishes normally it returns true and has
 * deleted the file if it existed.
 */
package app.deferred;

import android.util.Log;

import com.dratalia.net.storage.errors.StorageException;
import com.dratalia.net.storage.gps.store.GpsStoreException;

import app.licensing.AbstractStorageSession;
import app.licensing.ServerConnection;
import app.licensing.ServerOperations;
import app.messages.Limits;
import app.messages.TrackingRequestBuilder;
import app.messages.EventBuilder2;
import app.messages.Event;
import app.messages.MessageKind;
import app.messages.RequestType;
import app.messages.PositionMessage;
import trackfile.TrackFile;
import trackfile.TrackRecord;
import trackfile.RecordFlags;
import convert.PositionConverter;
import track.TrackPoint;
import app.project.ProjectEntry;
import app.util.Strings;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public final class PositionUploadJob extends DeferredJob {
    public final String projectName;
    public final String userId;
    public final int pointCount;
    public int projectId;

    public PositionUploadJob(int type, long when, File file, String userId, String projectName, String positionCount) {
        super("job.upload.position", type, when, file, userId, projectName, positionCount);
        this.userId = userId;
        // projectName is either a name or encodedName,id. My%20Site,17 gives My Site and 17; Site
        // gives Site and -1; ,17 gives an empty name and -1, with the id ignored.
        int tokenStart = projectName.indexOf(",");
        if (tokenStart < 0) {
            this.projectId = -1;
            this.projectName = projectName;
        } else if (tokenStart > 0) {
            String decodedName;
            try {
                // UTF-8 is always supported, so the fallback to the raw text only satisfies the
                // checked exception. URLDecoder also turns + into a space.
                decodedName = URLDecoder.decode(projectName.substring(0, tokenStart), "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                decodedName = projectName.substring(0, tokenStart);
            }
            this.projectName = decodedName;
            // The text after the first comma must be a plain integer. Anything else, such as b,5,
            // throws NumberFormatException out of the constructor.
            this.projectId = Integer.parseInt(projectName.substring(tokenStart + 1));
        } else {
            this.projectId = -1;
            this.projectName = "";
        }
        int pointCount = -1;
        try {
            // A null, empty or unparsable count leaves pointCount at -1, which getFileName treats
            // as unknown.
            if (positionCount != null && !positionCount.equals("")) {
                pointCount = Integer.parseInt(positionCount);
            }
        } catch (Exception ex) {
            Log.e("x0.k", "Error parsing the point count, '" + positionCount + "'", ex);
        }
        this.pointCount = pointCount;
    }

    @Override
    public boolean execute(ServerConnection job, Vector in, MarkerFile p2) throws StorageException, GpsStoreException {
        AbstractStorageSession session;
        // Without operations enabled no session is made, and the file is still deleted below
        // without any points being sent.
        if (job.operationsEnabled) {
            session = new ServerOperations(job);
        } else {
            session = null;
        }
        File file = this.file;
        if (file.exists()) {
            if (session != null) {
                TrackFile tp = new TrackFile();
                tp.file = file;
                // Reset the shared header buffers before reading
                byte[] template = TrackFile.headerTemplate;
                // These header buffers are static and shared by all TrackFile users. blankHeader
                // is refilled with spaces (byte 32) to the template's length on every call.
                TrackFile.blankHeader = new byte[template.length];
                for (int i = 0; i < template.length; i++) {
                    TrackFile.blankHeader[i] = 32;
                }
                tp.headerBuffer = null;
                tp.headerBuffer = new byte[TrackFile.headerTemplate.length];
                RandomAccessFile raf = tp.open("r");
                // The file is closed in finally. A header or index read failure propagates out of
                // execute, and the file is kept.
                try {
                    tp.readHeader(raf);
                    tp.readIndex(raf);
                } finally {
                    tp.close();
                }
                int tpLen = tp.pointCount;
                ArrayList points = new ArrayList(tpLen);
                long startIdx = tp.firstIndex;
                long endIdx = tp.lastIndex;
                ArrayList indices = new ArrayList();
                if (tp.records != null) {
                    long a = 0L;
                    long localTPStart;
                    long localTPEnd;
                    if (startIdx != -1L) {
                        a = Math.max(0L, a);
                    }
                    // endIdx is lastIndex itself, so both branches give the span lastIndex -
                    // firstIndex. With firstIndex 100 and lastIndex 103, offsets 0 to 3 map to
                    // indices 100 to 103.
                    if (endIdx == -1L) {
                        localTPEnd = tp.lastIndex - tp.firstIndex;
                    } else {
                        localTPEnd = Math.min(tp.lastIndex - tp.firstIndex, endIdx - tp.firstIndex);
                    }
                    localTPStart = a;
                    for (; localTPStart <= localTPEnd; ++localTPStart) {
                        TrackRecord tpIn = tp.records[(int) localTPStart];
                        // Only non-null records whose flags pass RecordFlags.matches with 0 are
                        // kept.
                        if (tpIn != null && RecordFlags.matches((byte) 0, tpIn.flags)) {
                            indices.add(tp.firstIndex + localTPStart);
                        }
                    }
                }
                Iterator tpIter = indices.iterator();
                while (tpIter.hasNext()) {
                    long nextIndex = (long) tpIter.next();
                    // A point that fails to read is logged and skipped, so the remaining points
                    // still upload.
                    try {
                        points.add(tp.readPoint(nextIndex));
                    } catch (Throwable t) {
                        Log.e("x0.k", "Error getting a point, skipping point", t);
                    }
                }
                tp.clear();
                int projectHandle = this.projectId;
                String projectName = this.projectName;
                // Lookup runs only when there is a name but no handle. The first case-insensitive
                // match wins; otherwise a project is created with the name twice, the current time
                // in seconds and four zero doubles.
                if (projectHandle == -1 && !projectName.equals("")) {
                    Log.d("x0.k", "Project handle (" + projectHandle + ") not specified, searching for project '" + projectName);
                    ProjectEntry searchProject = null;
                    try {
                        if (!projectName.equals("")) {
                            ServerOperations projectsOp = new ServerOperations(job);

                            Iterator projectsIt = projectsOp.getProjects().iterator();

                            while (projectsIt.hasNext()) {
                                ProjectEntry project = (ProjectEntry) projectsIt.next();
                                if (project.name.equalsIgnoreCase(projectName)) {
                                    searchProject = project;
                                    break;
                                }
                            }
                            if (searchProject == null) {
                                long timestamp = System.currentTimeMillis() / 1000;
                                searchProject = projectsOp.addProject(this.projectName, this.projectName, (int) timestamp, 0D, 0D, 0D, 0D);
                            }
                        } else {
                            searchProject = null;
                        }
                    } catch (Exception ex) {
                        // Any lookup or creation error leaves projectId at -1, so the points go
                        // out in the branch without a handle.
                        Log.e("x0.k", "Unexpected error getting a list of projects");
                        searchProject = null;
                    }
                    if (searchProject != null) {
                        // Storing the handle on the job means a later execute of this object skips
                        // the lookup.
                        this.projectId = searchProject.handle;
                    }
                }
                Log.d("x0.k", "Uploading [" + points.size() + "] points to project : " + projectName);
                int handle = this.projectId;
                ServerConnection connection = (ServerConnection) session.data;

                // Points are sent in batches of at most 2500
                if (handle != -1) {
                    int size = points.size();
                    int count;
                    // Batches are sliced by start and count: 6000 points give 2500, 2500 and 1000,
                    // each sent and acknowledged in order. An empty point list sends no request at
                    // all.
                    for (int start = 0; start < size; start += count) {
                        count = Math.min(size - start, 2500);
                        EventBuilder2 builder = Event.DEFAULT_INSTANCE.e();
                        builder.bitField0 |= 1;
                        builder.sourceName = userId;
                        builder.L();
                        for (int pointIdx = 0; pointIdx < count; pointIdx++) {
                            PositionMessage position = PositionConverter.toMessage((TrackPoint) points.get(start + pointIdx));
                            // Before the first add, the items list is replaced by a mutable copy
                            // once, guarded by bit 8.
                            if ((builder.bitField0 & 8) == 0) {
                                builder.items = new ArrayList<>(builder.items);
                                builder.bitField0 |= 8;
                            }
                            builder.items.add(position);
                            builder.L();
                        }
                        builder.bitField0 |= 4;
                        // Only this branch sets bit 4 and puts the project handle into
                        // sourceCount.
                        builder.sourceCount = handle;
                        builder.L();
                        TrackingRequestBuilder request = Limits.DEFAULT_INSTANCE.e();
                        request.setType(RequestType.PUT_POSITIONS);
                        request.payload = builder.a();
                        request.L();
                        request.bits |= 4;
                        connection.channel(MessageKind.TRACKING).send(request);
                        connection.expectResponse(MessageKind.ACK);
                    }
                } else {
                    int size = points.size();
                    int count;
                    for (int start = 0; start < size; start += count) {
                        count = Math.min(size - start, 2500);
                        EventBuilder2 builder = Event.DEFAULT_INSTANCE.e();
                        builder.bitField0 |= 1;
                        builder.sourceName = userId;
                        builder.L();
                        for (int pointIdx = 0; pointIdx < count; pointIdx++) {
                            PositionMessage position = PositionConverter.toMessage((TrackPoint) points.get(start + pointIdx));
                            if ((builder.bitField0 & 8) == 0) {
                                builder.items = new ArrayList<>(builder.items);
                                builder.bitField0 |= 8;
                            }
                            builder.items.add(position);
                            builder.L();
                        }
                        // Same as above but with no handle field; this branch is used when no
                        // project could be resolved.
                        TrackingRequestBuilder request = Limits.DEFAULT_INSTANCE.e();
                        request.setType(RequestType.PUT_POSITIONS);
                        request.payload = builder.a();
                        request.L();
                        request.bits |= 4;
                        connection.channel(MessageKind.TRACKING).send(request);
                        connection.expectResponse(MessageKind.ACK);
                    }
                }
                tp.clear();
            }
            // Runs whether or not any points were sent, so a later execute of this job finds no
            // file and returns true at once.
            file.delete();
        }
        return true;
    }

    @Override
    public String getFileName() {
        StringBuilder stringBuilder;
        DateFormat instance = DateFormat.getInstance();
        String str;
        stringBuilder = new StringBuilder(" ");
        String str3 = " pts ";
        int i = pointCount;
        String stringBuilder2 = Strings.concat(stringBuilder, i, str3);
        // With pointCount -1 the count text is dropped, and only the formatted time of when
        // follows.
        if (i == -1) {
            str = "";
        } else {
            str = stringBuilder2;
        }
        return Strings.concatToBuilder("Track position: ", str, "@ ").append(instance.format(new Date(when))).toString();
    }

    /**
     * Left empty, so a failed position job keeps its current status.
     */
    @Override
    public void markFailed() {
    }

    @Override
    public boolean isResumable() {
        return false;
    }
}
