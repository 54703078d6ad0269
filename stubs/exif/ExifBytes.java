// Stands in for an ExifInterface byte accessor under its R8 name: the image's XMP packet, whose key="value" text the metadata reader scans.
package exif;

import android.media.ExifInterface;

public final class ExifBytes {
    /** The XMP packet's bytes, or null when the image has none. */
    public static byte[] readBytes(ExifInterface exif) {
        return exif.getAttributeBytes(ExifInterface.TAG_XMP);
    }
}
