package app.tracking;

import app.deferred.DeferredJob;
import app.deferred.FileUploadJob;
import app.deferred.KmzUploadJob;
import app.deferred.PositionUploadJob;
import app.geometry.Hit;
import app.geometry.HitDefaults;

import com.dratalia.geometry.ElevProbe;

import java.io.File;

/**
 * Builds deferred jobs from their stored or sent form: the service intent's extras or a row of
 * the job database; and turns an elevation probe into a surface sample.
 */
public final class TrackMapper {

    private TrackMapper() {
    }

    /** The probe as a sample: kind 4 (none) unless valid, else kind 2 when extrapolated, else kind 1, at its z. */
    public static Hit toHit(ElevProbe probe) {
        if (probe.validElev != 1) {
            return HitDefaults.NONE;
        }
        return new HitDefaults(probe.extrapElev == 1 ? 2 : 1, probe.z);
    }

    /**
     * The job of the given type ("job.upload", "job.upload.kmz" or "job.upload.position") with its
     * id, time, file, arguments and the user and token it is sent with.
     */
    public static DeferredJob create(String type, String user, String token, int id, long when, File file,
            String arg1, String arg2, String arg3) {
        DeferredJob job;
        if ("job.upload.kmz".equals(type)) {
            job = new KmzUploadJob(id, when, file, arg1, arg2, arg3);
        } else if ("job.upload.position".equals(type)) {
            job = new PositionUploadJob(id, when, file, arg1, arg2, arg3);
        } else if ("job.upload".equals(type)) {
            job = new FileUploadJob(type, id, when, file, arg1, arg2, arg3);
        } else {
            throw new IllegalArgumentException("Unknown job type: " + type);
        }
        job.label = user;
        job.detail = token;
        return job;
    }

    /**
     * The surface sample of an elevation probe: kind 1 at its z when valid, kind 2 when valid but
     * extrapolated, and no elevation when not valid.
     */
    public static Hit toHit(ElevProbe probe) {
        if (probe.validElev != 1) {
            return HitDefaults.NONE;
        }
        return new HitDefaults(probe.extrapElev == 1 ? 2 : 1, probe.z);
    }
}
