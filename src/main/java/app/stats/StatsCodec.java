package app.stats;

import app.messages.Measurement;
import app.messages.MeasurementBuilderImpl;
import app.model.TrackStatsUpdate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Track statistics to and from their wire form, the Measurement message: its eleven required fields
 * hold, in order, the eleven values of a TrackStatsUpdate (handle, track handle, moving, start and
 * end seconds, last and average cycle time, cycle count, metric, amount, average speed).
 */
public final class StatsCodec {
    /** The statistics the server last returned, by track handle. */
    public static final Map<Integer, TrackStatsUpdate> saved = new ConcurrentHashMap<>();

    private StatsCodec() {
    }

    /** The message TrackingJob sends for a statistics upload. */
    public static Measurement encode(TrackStatsUpdate update) {
        MeasurementBuilderImpl builder = new MeasurementBuilderImpl();
        builder.count = update.handle;
        builder.offset = update.trackHandle;
        builder.startTime = update.movingSeconds;
        builder.endTime = update.startSeconds;
        builder.minValue = update.endSeconds;
        builder.maxValue = update.lastCycleTime;
        builder.sumValue = update.averageCycleTime;
        builder.kind = update.cycleCount;
        builder.enabled = update.metric;
        builder.ratio = update.amount;
        builder.scale = update.averageSpeed;
        builder.bitField = 0x7ff;
        return builder.build();
    }

    /** The values a Measurement carries. */
    public static TrackStatsUpdate decode(Measurement stats) {
        TrackStatsUpdate update = new TrackStatsUpdate();
        update.handle = stats.count;
        update.trackHandle = stats.offset;
        update.movingSeconds = stats.startTime;
        update.startSeconds = stats.endTime;
        update.endSeconds = stats.minValue;
        update.lastCycleTime = stats.maxValue;
        update.averageCycleTime = stats.sumValue;
        update.cycleCount = stats.kind;
        update.metric = stats.enabled;
        update.amount = stats.ratio;
        update.averageSpeed = stats.scale;
        return update;
    }

    /** Keeps the statistics of a track as the server holds them, replacing older ones of that track. */
    public static void saveMeasurement(Measurement stats) {
        TrackStatsUpdate update = decode(stats);
        saved.put(update.trackHandle, update);
    }
}
