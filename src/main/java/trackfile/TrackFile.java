package trackfile;

import android.location.Location;

import com.dratalia.net.storage.gps.store.GpsStoreException;

import track.TrackPoint;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A file of recorded GPS points. It starts with a text header of headerTemplate's length, "TRACKFILE1
 * first last" padded with spaces (the absolute indices of its first and last point, -1 -1 when
 * empty), followed by one record per point: a flags byte, the time (long) and latitude, longitude,
 * altitude, speed and heading (doubles).
 */
public final class TrackFile {
    /** The header's layout: magic word, then the two indices, space-padded to 64 bytes. */
    public static final byte[] headerTemplate = String.format("%-64s", "TRACKFILE1 -1 -1").getBytes(StandardCharsets.US_ASCII);
    /** A header of spaces, the state clear() puts headerBuffer back to. */
    public static byte[] blankHeader = String.format("%64s", "").getBytes(StandardCharsets.US_ASCII);
    public static final int RECORD_SIZE = 1 + 8 + 5 * 8;

    public File file;
    public byte[] headerBuffer;
    public RandomAccessFile raf;
    public int pointCount;
    public long firstIndex = -1;
    public long lastIndex = -1;
    /** One entry per point from firstIndex to lastIndex; null when the file has no points. */
    public TrackRecord[] records;

    /** Opens the file in the RandomAccessFile mode given. */
    public RandomAccessFile open(String mode) throws GpsStoreException {
        try {
            raf = new RandomAccessFile(file, mode);
            return raf;
        } catch (IOException e) {
            throw new GpsStoreException("Can't open track file " + file, e);
        }
    }

    /** Reads the header into headerBuffer and takes the indices and point count from it. */
    public void readHeader(RandomAccessFile in) throws GpsStoreException {
        try {
            in.seek(0);
            in.readFully(headerBuffer);
        } catch (IOException e) {
            throw new GpsStoreException("Can't read the header of " + file, e);
        }
        String[] words = new String(headerBuffer, StandardCharsets.US_ASCII).trim().split(" +");
        try {
            if (words.length != 3 || !words[0].equals("TRACKFILE1")) {
                throw new NumberFormatException(words[0]);
            }
            firstIndex = Long.parseLong(words[1]);
            lastIndex = Long.parseLong(words[2]);
        } catch (NumberFormatException e) {
            throw new GpsStoreException("Not a track file: " + file, e);
        }
        pointCount = firstIndex == -1 ? 0 : (int) (lastIndex - firstIndex + 1);
    }

    /** Reads the flags of every point into records. */
    public void readIndex(RandomAccessFile in) throws GpsStoreException {
        records = null;
        if (pointCount <= 0) {
            return;
        }
        TrackRecord[] read = new TrackRecord[pointCount];
        try {
            for (int n = 0; n < pointCount; n++) {
                in.seek(headerTemplate.length + (long) n * RECORD_SIZE);
                read[n] = new TrackRecord(in.readByte());
            }
        } catch (IOException e) {
            throw new GpsStoreException("Truncated track file " + file, e);
        }
        records = read;
    }

    /** Reads the point with the given absolute index, opening the file for it. */
    public TrackPoint readPoint(long index) throws GpsStoreException {
        if (index < firstIndex || index > lastIndex) {
            throw new IndexOutOfBoundsException("Point " + index + " is not in " + file);
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(headerTemplate.length + (index - firstIndex) * RECORD_SIZE + 1);
            TrackPoint point = new TrackPoint();
            point.time = in.readLong();
            point.latitude = in.readDouble();
            point.longitude = in.readDouble();
            point.altitude = in.readDouble();
            point.speed = in.readDouble();
            point.heading = in.readDouble();
            return point;
        } catch (IOException e) {
            throw new GpsStoreException("Can't read point " + index + " of " + file, e);
        }
    }

    /** Writes the fixes given as a new file, numbered from 0, none flagged. */
    public static void write(File file, List<? extends Location> fixes) throws IOException {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(String.format("%-64s", "TRACKFILE1 " + (fixes.isEmpty() ? "-1 -1" : "0 " + (fixes.size() - 1)))
                    .getBytes(StandardCharsets.US_ASCII));
            for (Location fix : fixes) {
                out.writeByte(0);
                out.writeLong(fix.getTime());
                out.writeDouble(fix.getLatitude());
                out.writeDouble(fix.getLongitude());
                out.writeDouble(fix.getAltitude());
                out.writeDouble(fix.getSpeed());
                out.writeDouble(fix.getBearing());
            }
        }
    }

    /** Closes the file opened by open; errors on close are ignored. */
    public void close() {
        try {
            if (raf != null) {
                raf.close();
            }
        } catch (IOException ignored) {
        } finally {
            raf = null;
        }
    }

    /** Drops what was read: the index and the header, which goes back to blankHeader. */
    public void clear() {
        records = null;
        if (headerBuffer != null) {
            System.arraycopy(blankHeader, 0, headerBuffer, 0, Math.min(blankHeader.length, headerBuffer.length));
        }
    }
}
