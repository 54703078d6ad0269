/*
 * Holds the shared state of a queued upload job: its type, scheduled time, local file, up to four
 * string arguments, and mutable status, cancel, pause and attempt fields. Subclasses supply
 * execute, which receives a server connection, a listener Vector and a progress object, and may
 * override the file name, failure marking and resumability. Identity is textual, because equals
 * and hashCode both go through toString. Every constructor leaves status at 2.
 */
package app.deferred;

import com.dratalia.access.deferred.RetryException;
import com.dratalia.net.storage.errors.StorageException;
import com.dratalia.net.storage.gps.store.GpsStoreException;

import app.licensing.ServerConnection;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public abstract class DeferredJob {

    public static final String CONTROL_EXTENSION = ".ctl";

    public final int type;
    public final long when;
    public final String jobType;
    public final File file;
    public int status;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public boolean cancelled;
    public boolean paused;
    public String label;
    public String detail;
    public int attempts;

    /**
     * Leaves arg1 to arg4 null; the other two constructors fill the unused arguments with empty
     * strings.
     */
    public DeferredJob(String jobType, int type, long when, File file) {
        this.type = type;
        this.when = when;
        this.jobType = jobType;
        this.file = file;
        this.status = 2;
    }

    public DeferredJob(int type, long when, File file, String jobType, String arg1, String arg2) {
        this(jobType, type, when, file);
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = "";
        this.arg4 = "";
        this.status = 2;
    }

    public DeferredJob(String jobType, int type, long when, File file, String arg1, String arg2, String arg3) {
        this(jobType, type, when, file);
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = "";
        this.status = 2;
    }

    public abstract boolean execute(ServerConnection job, Vector in, MarkerFile obj) throws RetryException, StorageException, GpsStoreException, IOException;

    /**
     * Swaps the text after the last dot of the absolute path for .ctl, so /x/upload5.dat becomes
     * /x/upload5.ctl. A path with no dot makes lastIndexOf return -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public final File controlFile() {
        File controlFile;
        String filePath = this.file.getAbsolutePath();
        controlFile = new File(filePath.substring(0, filePath.lastIndexOf(".")) + CONTROL_EXTENSION);
        return controlFile;
    }

    public String getFileName() {
        return this.file.getName();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DeferredJob && this.toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    public long length() {
        return this.file.length();
    }

    /**
     * Returns inc as a percentage of max, so 50 of 200 gives 25.0. Because the division is done in
     * doubles, a max of 0 yields Infinity, or NaN when inc is also 0.
     */
    public double percent(long inc, long max) {
        return inc * 100.0 / max;
    }

    public void onProgress(long value) {
    }

    public void markFailed() {
        this.status = 7;
    }

    public boolean isResumable() {
        // Position upload jobs are never resumable.
        return !(this instanceof PositionUploadJob);
    }

    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Sets status 3 and reports 0.0 progress to each element. Every element must be a JobListener,
     * or the cast throws ClassCastException.
     */
    public final void notifyListeners(Vector listeners) {
        this.status = 3;
        Iterator listener = listeners.iterator();
        while (listener.hasNext()) {
            ((JobListener) listener.next()).onProgress(this, 0.0d);
        }
    }

    @Override
    public final String toString() {
        // The result joins the type, time, absolute path and arg1 to arg3 with commas. Since
        // equals and hashCode depend on it, changing this format changes job identity.
        Object[] objArr = new Object[7];
        Long valueOf = when;
        String absolutePath = file.getAbsolutePath();
        String str = arg3;
        String str2 = arg4;
        objArr[0] = jobType;
        objArr[1] = valueOf;
        objArr[2] = absolutePath;
        objArr[3] = arg1;
        objArr[4] = arg2;
        objArr[5] = str;
        objArr[6] = str2;
        return String.format("%s,%d,%s,%s,%s,%s", objArr);
    }

}
