package app.messages;

import static app.messages.MessageRoundTripTest.read;
import static app.messages.MessageRoundTripTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.TrackStatsUpdate;
import app.stats.StatsCodec;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tracking answer TrackingJob reads: tracks with their statistics, the trackers' GPS statistics. */
@RunWith(RobolectricTestRunner.class)
public class TrackingAnswerTest {

    private static TrackStatsUpdate update(int trackHandle, double amount) {
        TrackStatsUpdate update = new TrackStatsUpdate();
        update.handle = 1;
        update.trackHandle = trackHandle;
        update.movingSeconds = 600;
        update.startSeconds = 1_700_000_000L;
        update.endSeconds = 1_700_003_600L;
        update.lastCycleTime = 95;
        update.averageCycleTime = 90;
        update.cycleCount = 12;
        update.metric = true;
        update.amount = amount;
        update.averageSpeed = 4.5;
        return update;
    }

    private static ConfigWrapperMessage track(int handle, Measurement stats) {
        ConfigWrapperMessageBuilder track = new ConfigWrapperMessageBuilder();
        track.handle = handle;
        track.startTime = 1_700_000_000L;
        track.stats = stats;
        track.bitField = 7;
        return track.l();
    }

    private static byte[] answer(String tracker, int trackHandle) throws IOException {
        Measurement stats = StatsCodec.encode(update(trackHandle, 250.0));
        ItemList tracks = new ItemList();
        tracks.presenceBits = 3;
        tracks.value = 1;
        tracks.count = 1;
        tracks.elements = List.of(track(trackHandle, stats));
        RequestBuilder2 record = RecordMessage2.newBuilder();
        record.setName(tracker);
        record.setOffset(0.02);
        DataItemBuilder gpsStats = new DataItemBuilder();
        gpsStats.records = List.of(record.build());
        RepeatedMessage saved = new RepeatedMessage();
        saved.items = List.of(stats);
        CompositeBuilder answer = new CompositeBuilder();
        answer.retry = tracks;
        answer.policy = gpsStats.l();
        answer.network = saved;
        answer.presenceBits = 0x2 | 0x20 | 0x40;
        return write(answer.build());
    }

    @Test
    public void answerCarriesTracksGpsStatsAndTrackStats() throws IOException {
        byte[] data = answer("tracker-1", 7);
        SessionConfig parsed = (SessionConfig) read(SessionConfig.PARSER, data);

        ConfigWrapperMessage track = (ConfigWrapperMessage) parsed.getTracks().elements.get(0);
        assertEquals(7, track.handle);
        assertEquals(1_700_000_000L, track.startTime);
        assertTrue(track.hasStats());
        TrackStatsUpdate stats = StatsCodec.decode(track.getStats());
        assertEquals(7, stats.trackHandle);
        assertEquals(1_700_003_600L, stats.endSeconds);
        assertEquals(12, stats.cycleCount);
        assertTrue(stats.metric);
        assertEquals(4.5, stats.averageSpeed, 0);

        RecordMessage2 gps = (RecordMessage2) parsed.getPolicy().records.get(0);
        assertEquals("tracker-1", gps.getName());
        assertEquals(0.02, gps.offset_, 0);
        assertTrue(parsed.hasStats());
        assertEquals(track.getStats(), parsed.getStats().items.get(0));
        assertArrayEquals(data, write(parsed));
    }

    @Test
    public void repeatedAnswerPartsMerge() throws IOException {
        // A second occurrence of the GPS statistics and of the track list appends to the first.
        byte[] first = answer("tracker-1", 7);
        byte[] second = answer("tracker-2", 8);
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        SessionConfig parsed = (SessionConfig) read(SessionConfig.PARSER, both);
        assertEquals("tracker-2", ((RecordMessage2) parsed.getPolicy().records.get(1)).getName());
        assertEquals(2, parsed.getPolicy().records.size());
        assertEquals(8, ((ConfigWrapperMessage) parsed.getTracks().elements.get(1)).handle);
    }

    @Test
    public void savedStatsKeepTheServersLatestPerTrack() {
        StatsCodec.saveMeasurement(StatsCodec.encode(update(21, 100.0)));
        StatsCodec.saveMeasurement(StatsCodec.encode(update(22, 300.0)));
        StatsCodec.saveMeasurement(StatsCodec.encode(update(21, 120.0)));
        assertEquals(120.0, StatsCodec.saved.get(21).amount, 0);
        assertEquals(300.0, StatsCodec.saved.get(22).amount, 0);
    }
}
