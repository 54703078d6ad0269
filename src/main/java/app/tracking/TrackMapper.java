package app.tracking;

import app.deferred.DeferredJob;
import app.deferred.FileUploadJob;
import app.deferred.KmzUploadJob;
import app.deferred.PositionUploadJob;
import app.geometry.Hit;
import app.geometry.HitDefaults;
import app.messages.ConfigWrapperMessage;
import app.messages.ItemPayload;
import app.messages.RecordItem;
import app.messages.RecordItemBuilder;
import app.messages.RecordMessage2;
import app.model.GpsStat;
import app.model.GpsStatValue;
import app.model.TrackStat;
import app.model.VehicleAssociation;

import com.dratalia.geometry.ElevProbe;

import java.io.File;

/**
 * Builds deferred jobs from their stored or sent form: the service intent's extras or a row of
 * the job database; turns an elevation probe into a surface sample; and turns the Access server's vehicles and
 * tracker readings into the app's models and back.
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
     * The vehicle the Access server sent: state 1 associated, 2 detached, 3 for its kind 4; type 1 (Unknown) to 8
     * (Truck) for its category 0 to 7.
     */
    public static VehicleAssociation toVehicle(ItemPayload payload) {
        VehicleAssociation vehicle = new VehicleAssociation();
        vehicle.name = payload.getName();
        vehicle.projectId = payload.getLabel();
        vehicle.state = payload.kind == 4 ? 3 : payload.kind;
        vehicle.count = payload.count;
        vehicle.score = payload.score;
        vehicle.vehicleType = payload.category + 1;
        vehicle.note = payload.getNote();
        vehicle.updatedAt = payload.timestamp;
        return vehicle;
    }

    /**
     * The statistics of a tracker as the Access server keeps them, field by field in the record's order, with its
     * readings.
     */
    public static GpsStat toGpsStat(RecordMessage2 record) {
        GpsStat stat = new GpsStat();
        stat.deviceId = record.getName();
        stat.label = record.getLabel();
        stat.satellites = record.count_;
        stat.timestamp = record.timestamp_;
        stat.duration = record.sequence_;
        stat.speed = record.weight_;
        stat.heading = record.scale_;
        stat.accuracy = record.offset_;
        stat.sequence = record.startTimestamp_;
        stat.kind = record.getCategory();
        stat.ticks = record.endTimestamp_;
        stat.altitude = record.rating_;
        for (RecordItem item : record.items_) {
            stat.track.add(new GpsStatValue(item.getTrackerId(), item.time, item.kind,
                    item.has(5) ? (Object) item.flag : (Object) item.number));
        }
        stat.tag = record.getState();
        stat.owner = record.getOwner();
        stat.source = record.getDetail();
        return stat;
    }

    /** A track of a tracking answer: its handle and start time. */
    public static TrackStat toTrackStat(ConfigWrapperMessage track) {
        TrackStat stat = new TrackStat();
        stat.handle = track.handle;
        stat.startTime = track.startTime;
        return stat;
    }

    /** A reading of a tracker as the GPS stats upload sends it: a Double value as a number, a Boolean as a flag. */
    public static RecordItem toDetails(GpsStatValue value) {
        RecordItemBuilder item = RecordItem.DEFAULT_INSTANCE.e().setTrackerId(value.trackerId).setTime(value.time)
                .setKind(value.kind);
        if (value.value instanceof Boolean) {
            item.setFlag((Boolean) value.value);
        } else {
            item.setNumber(((Number) value.value).doubleValue());
        }
        return item.a();
    }
}
