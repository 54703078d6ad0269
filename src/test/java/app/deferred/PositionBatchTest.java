package app.deferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.messages.Event;
import app.messages.EventBuilder2;
import app.messages.PositionMessage;

import com.dratalia.net.storage.gps.store.GpsStoreException;

import convert.PositionConverter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import track.TrackPoint;
import trackfile.RecordFlags;
import trackfile.TrackFile;

/**
 * The position upload's batch, as PositionUploadJob makes it: a track file's plain points read,
 * converted and put into an Event through EventBuilder2, which goes over the wire and back.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionBatchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A track file with points 10..12; point 11 is flagged (deleted). */
    File trackFile() throws IOException {
        File file = folder.newFile("track.dat");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(String.format("%-64s", "TRACKFILE1 10 12").getBytes(StandardCharsets.US_ASCII));
            for (int n = 0; n < 3; n++) {
                out.writeByte(n == 1 ? 1 : 0);
                out.writeLong(1700000000000L + n * 1000);
                out.writeDouble(47.5 + n);
                out.writeDouble(8.25);
                out.writeDouble(420);
                out.writeDouble(1.5);
                out.writeDouble(90);
            }
        }
        return file;
    }

    @Test
    public void plainPointsGoIntoTheBatchAndReadBack() throws Exception {
        TrackFile track = new TrackFile();
        track.file = trackFile();
        track.headerBuffer = new byte[TrackFile.headerTemplate.length];
        RandomAccessFile raf = track.open("r");
        try {
            track.readHeader(raf);
            track.readIndex(raf);
        } finally {
            track.close();
        }
        assertEquals(3, track.pointCount);
        EventBuilder2 builder = Event.DEFAULT_INSTANCE.e();
        builder.bitField0 |= 1;
        builder.sourceName = "alice";
        for (long index = track.firstIndex; index <= track.lastIndex; index++) {
            if (RecordFlags.matches((byte) 0, track.records[(int) (index - track.firstIndex)].flags)) {
                if ((builder.bitField0 & 8) == 0) {
                    builder.items = new ArrayList<>(builder.items);
                    builder.bitField0 |= 8;
                }
                builder.items.add(PositionConverter.toMessage(track.readPoint(index)));
            }
        }
        builder.bitField0 |= 4;
        builder.sourceCount = 42;
        Event event = builder.a();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        H3.n_2 out = new H3.n_2(bytes);
        event.i(out);
        out.H();
        assertEquals(event.c(), bytes.size());
        byte[] data = bytes.toByteArray();
        Event parsed = (Event) Event.PARSER.a(H3.m_2.d(data, 0, data.length, false), H3.d_2.a);

        assertEquals(event, parsed);
        assertEquals(42, parsed.sourceCount);
        assertEquals(2, parsed.items.size());
        PositionMessage last = (PositionMessage) parsed.items.get(1);
        assertEquals(1700000002000L, last.time);
        assertEquals(49.5, last.latitude, 0);
        assertEquals(90, last.heading, 0);
    }

    @Test
    public void batchWithoutUserIsRefused() {
        EventBuilder2 builder = Event.DEFAULT_INSTANCE.e();
        builder.items = new ArrayList<>();
        builder.items.add(PositionConverter.toMessage(new TrackPoint()));
        assertThrows(RuntimeException.class, builder::a);
        builder.bitField0 |= 1;
        builder.sourceName = "bob";
        assertTrue(builder.a().m());
    }

    @Test
    public void emptyAndForeignFiles() throws Exception {
        TrackFile track = new TrackFile();
        track.file = folder.newFile("empty.dat");
        track.headerBuffer = new byte[TrackFile.headerTemplate.length];
        try (FileOutputStream out = new FileOutputStream(track.file)) {
            out.write(TrackFile.headerTemplate);
        }
        RandomAccessFile raf = track.open("r");
        track.readHeader(raf);
        track.readIndex(raf);
        track.close();
        assertEquals(0, track.pointCount);
        assertNull(track.records);

        try (FileOutputStream out = new FileOutputStream(track.file)) {
            out.write(String.format("%-64s", "KMZ 1 2").getBytes(StandardCharsets.US_ASCII));
        }
        RandomAccessFile foreign = track.open("r");
        assertThrows(GpsStoreException.class, () -> track.readHeader(foreign));
        track.close();
        assertFalse(RecordFlags.matches((byte) 0, (byte) 1));
    }
}
