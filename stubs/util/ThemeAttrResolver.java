// Stands in for androidx ExifInterface's stream helpers (ExifInterfaceUtils copy and closeQuietly), which are not public.
package util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying and quiet closing for EXIF saves. */
public final class ThemeAttrResolver {
    private ThemeAttrResolver() {
    }

    /** Copies all of in to out and returns the number of bytes. */
    public static int copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
