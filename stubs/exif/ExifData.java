// Stands in for androidx ExifInterface's internal tables (attributes per IFD, formats, tags); reading and
// writing hand on to the real androidx.exifinterface.media.ExifInterface.
package exif;

import android.util.Pair;

import androidx.exifinterface.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Pattern;

import util.ThemeAttrResolver;

/**
 * The EXIF data of one image file. attributes holds the values set for writing, one map per IFD
 * (0 primary, 1 Exif, 2 GPS, 3 interoperability, 4 thumbnail); a save writes them over the file's own.
 */
public final class ExifData {
    public static final boolean DEBUG = false;
    /**
     * Five IFDs only; androidx ExifInterface also keeps IFDs for raw formats, and its tag tables
     * hold far more tags than the few registered below.
     */
    public static final String[] IFD_NAMES = {"IFD0", "Exif", "GPS", "Interop", "IFD1"};
    public static final String[] FORMAT_NAMES = {"", "BYTE", "STRING", "USHORT", "ULONG", "URATIONAL", "SBYTE",
            "UNDEFINED", "SSHORT", "SLONG", "SRATIONAL", "SINGLE", "DOUBLE", "IFD"};
    public static final int[] FORMAT_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 1};
    public static final HashSet<String> RATIONAL_TAGS = new HashSet<>(Arrays.asList(
            "FNumber", "DigitalZoomRatio", "ExposureTime", "SubjectDistance", "GPSTimeStamp"));
    public static final Pattern GPS_TIMESTAMP_PATTERN = Pattern.compile("^(\\d{2}):(\\d{2}):(\\d{2})$");
    public static final Pattern DATETIME_COLON_PATTERN = Pattern.compile("^(\\d{4}):(\\d{2}):(\\d{2})\\s(\\d{2}):(\\d{2}):(\\d{2})$");
    public static final Pattern DATETIME_DASH_PATTERN = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})\\s(\\d{2}):(\\d{2}):(\\d{2})$");
    @SuppressWarnings("unchecked")
    public static final HashMap<String, TagInfo>[] TAG_INFO_MAPS = new HashMap[IFD_NAMES.length];

    static {
        for (int i = 0; i < TAG_INFO_MAPS.length; i++) {
            TAG_INFO_MAPS[i] = new HashMap<>();
        }
        for (int ifd : new int[] {0, 4}) {
            tag(ifd, "ImageWidth", 256, 3, 4);
            tag(ifd, "ImageLength", 257, 3, 4);
            tag(ifd, "Compression", 259, 3, -1);
            tag(ifd, "Make", 271, 2, -1);
            tag(ifd, "Model", 272, 2, -1);
            tag(ifd, "Orientation", 274, 3, -1);
            tag(ifd, "DateTime", 306, 2, -1);
        }
        tag(0, "Xmp", 700, 1, -1);
        tag(1, "ExposureTime", 33434, 5, -1);
        tag(1, "FNumber", 33437, 5, -1);
        tag(1, "PhotographicSensitivity", 34855, 3, -1);
        tag(1, "DateTimeOriginal", 36867, 2, -1);
        tag(1, "DateTimeDigitized", 36868, 2, -1);
        tag(1, "Flash", 37385, 3, -1);
        tag(1, "FocalLength", 37386, 5, -1);
        tag(1, "WhiteBalance", 41987, 3, -1);
        tag(2, "GPSLatitudeRef", 1, 2, -1);
        tag(2, "GPSLatitude", 2, 5, 10);
        tag(2, "GPSLongitudeRef", 3, 2, -1);
        tag(2, "GPSLongitude", 4, 5, 10);
        tag(2, "GPSAltitudeRef", 5, 1, -1);
        tag(2, "GPSAltitude", 6, 5, -1);
        tag(2, "GPSTimeStamp", 7, 5, -1);
        tag(2, "GPSProcessingMethod", 27, 7, -1);
        tag(2, "GPSDateStamp", 29, 2, -1);
    }

    public final String filename;
    public final FileDescriptor seekableDescriptor;
    public final ExifInterface source;
    @SuppressWarnings("unchecked")
    public final HashMap<String, ExifValue>[] attributes = new HashMap[IFD_NAMES.length];
    /**
     * Never taken from the file here, unlike ExifInterface, which reads the byte order from the
     * image's TIFF header.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    /** 4 JPEG, 13 PNG, 14 WebP, 0 anything else. */
    public int mimeType;
    public boolean hasThumbnail;
    public boolean hasThumbnailStrips;
    public boolean thumbnailStripsConsecutive = true;
    public int thumbnailCompression;
    public byte[] thumbnailBytes;
    public ExifValue xmpAttribute;

    public ExifData(String filename) throws IOException {
        this.filename = filename;
        this.seekableDescriptor = null;
        // These maps start empty and are never filled from the file, unlike ExifInterface, which
        // loads each attribute it parses; reads here go to source instead.
        for (int i = 0; i < attributes.length; i++) {
            attributes[i] = new HashMap<>();
        }
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(filename)) {
            int n = in.read(head);
            // Only JPEG, PNG and WebP are told apart here; raw and HEIF files get 0, whereas
            // ExifInterface gives each of them its own type.
            if (n >= 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) {
                mimeType = 4;
            } else if (n >= 8 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
                mimeType = 13;
            } else if (n >= 12 && new String(head, 0, 4, "US-ASCII").equals("RIFF") && new String(head, 8, 4, "US-ASCII").equals("WEBP")) {
                mimeType = 14;
            }
        }
        this.source = new ExifInterface(filename);
        this.hasThumbnail = source.hasThumbnail();
        this.thumbnailCompression = source.getAttributeInt("Compression", 0);
    }

    private static void tag(int ifd, String name, int number, int primary, int secondary) {
        TAG_INFO_MAPS[ifd].put(name, new TagInfo(name, number, primary, secondary));
    }

    /** The tag's value as ExifInterface.getAttribute gives it, or null. */
    public String getAttribute(String tag) {
        return source.getAttribute(tag);
    }

    /** The tag's value in its encoded form, or null when the file lacks it. */
    public ExifValue getExifAttribute(String tag) {
        // Rebuilt from the text form: only unsigned short and long tags come back as numbers, and
        // all else, rationals included, as strings, while ExifInterface keeps each value in its
        // stored format.
        String value = source.getAttribute(tag);
        if (value == null) {
            return null;
        }
        for (HashMap<String, TagInfo> map : TAG_INFO_MAPS) {
            TagInfo info = map.get(tag);
            if (info != null && (info.primaryFormat == 3 || info.primaryFormat == 4)) {
                try {
                    String[] parts = value.split(",");
                    long[] numbers = new long[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        numbers[i] = Long.parseLong(parts[i].trim());
                    }
                    return ExifValue.createLongArray(numbers, byteOrder);
                } catch (NumberFormatException ex) {
                    break;
                }
            }
        }
        return ExifValue.createString(value);
    }

    public byte[] getThumbnailBytes() {
        return source.getThumbnailBytes();
    }

    /** The likeliest formats of a value given as text: (first, second or -1). */
    public static Pair<Integer, Integer> guessFormats(String value) {
        if (value.contains(",")) {
            Pair<Integer, Integer> first = null;
            for (String part : value.split(",", -1)) {
                Pair<Integer, Integer> guess = guessFormats(part);
                if (first == null) {
                    first = guess;
                } else if (!first.first.equals(guess.first)) {
                    // Parts whose first formats differ always give a string here, while
                    // ExifInterface also matches second formats, so "1,70000" gives unsigned long
                    // there.
                    return new Pair<>(2, -1);
                }
            }
            return first;
        }
        try {
            long number = Long.parseLong(value);
            if (number < 0) {
                return new Pair<>(9, -1);
            }
            return number <= 65535 ? new Pair<>(3, 4) : new Pair<>(4, -1);
        } catch (NumberFormatException notLong) {
            // not an integer
        }
        if (value.contains("/")) {
            String[] parts = value.split("/", -1);
            try {
                long numerator = (long) Double.parseDouble(parts[0]);
                long denominator = (long) Double.parseDouble(parts[1]);
                if (numerator < 0 || denominator < 0) {
                    return new Pair<>(10, -1);
                }
                return numerator <= Integer.MAX_VALUE && denominator <= Integer.MAX_VALUE ? new Pair<>(5, 10) : new Pair<>(5, -1);
            } catch (RuntimeException notRational) {
                return new Pair<>(2, -1);
            }
        }
        try {
            Double.parseDouble(value);
            return new Pair<>(12, -1);
        } catch (NumberFormatException notDouble) {
            return new Pair<>(2, -1);
        }
    }

    public void saveJpegAttributes(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        save(in, out, ".jpg");
    }

    public void savePngAttributes(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        save(in, out, ".png");
    }

    public void saveWebpAttributes(BufferedInputStream in, BufferedOutputStream out) throws IOException {
        save(in, out, ".webp");
    }

    private static long seconds(String rational) {
        String[] parts = rational.split("/");
        return Long.parseLong(parts[0]) / Math.max(1, Long.parseLong(parts[1]));
    }

    /** Copies the image from in to out with the values of attributes (and the XMP) written into it. */
    private void save(InputStream in, OutputStream out, String suffix) throws IOException {
        // ExifInterface rewrites the stream directly; this copies it to a temporary file and
        // writes each value through the public setAttribute, with some rationals passed as
        // decimals.
        File work = File.createTempFile("exif", suffix);
        try {
            Files.copy(in, work.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            ExifInterface writer = new ExifInterface(work.getAbsolutePath());
            for (HashMap<String, ExifValue> map : attributes) {
                for (Map.Entry<String, ExifValue> entry : map.entrySet()) {
                    String text = entry.getValue().getStringValue(byteOrder);
                    if (entry.getKey().equals("GPSTimeStamp") && text.contains("/")) {
                        // ExifInterface takes the time stamp as hh:mm:ss
                        String[] parts = text.split(",");
                        text = String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds(parts[0]), seconds(parts[1]), seconds(parts[2]));
                    } else if (RATIONAL_TAGS.contains(entry.getKey()) && text.contains("/")) {
                        // ExifInterface takes these as decimals
                        String[] parts = text.split("/");
                        text = String.valueOf(Double.parseDouble(parts[0]) / Double.parseDouble(parts[1]));
                    }
                    writer.setAttribute(entry.getKey(), text);
                }
            }
            if (xmpAttribute != null) {
                writer.setAttribute("Xmp", xmpAttribute.getStringValue(byteOrder));
            }
            writer.saveAttributes();
            try (InputStream written = new FileInputStream(work)) {
                ThemeAttrResolver.copy(written, out);
            }
            out.flush();
        } finally {
            work.delete();
        }
    }
}
