/*
 * Static text helpers: a zero-padded two-decimal number with a plus sign inserted, error text that
 * ends in either the exception message or a full stack trace, stack-trace capture with a storage
 * error code, and byte counts scaled to decimal or binary units.
 */
package app.util;

import app.project.DocumentUris;

import com.dratalia.net.storage.errors.StorageException;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class TextUtil {
    private static final String degreeSymbolString = String.valueOf('\u00b0');

    /**
     * Formats d with two decimals in the default locale, left-pads it with zeros to at least 6
     * characters (7 when i is 3), then puts "+" before the last 5 (or 6) characters. With i=2,
     * 12.5 goes "12.50" to "012.50" to "0+12.50". With i=3 it becomes "0+012.50". With i=2,
     * 1234.56 needs no padding and gives "12+34.56".
     */
    public static String formatNumber(double d, int i) {
        int i2;
        String format = String.format("%.2f", Double.valueOf(d));
        int length = format.length();
        if (i == 3) {
            i2 = 6;
        } else {
            i2 = 5;
        }
        String str = "";
        for (int i3 = length; i3 < i2 + 1; i3++) {
            str = Strings.concat(str, "0");
        }
        String concat = Strings.concat(str, format);
        int length2 = concat.length() - i2;
        String substring = concat.substring(0, length2);
        String substring2 = concat.substring(length2);
        StringBuilder builderConcat = Strings.builder(Strings.concat(substring, "+"));
        builderConcat.append(substring2);
        return builderConcat.toString();
    }

    public static String buildErrorMessage(String str, Throwable th) {
        String message = th.getMessage();
        // When DocumentUris is not enabled, the text is str, a space and the message, falling back
        // to th.toString() if the message is null; otherwise it is str, a newline and the full
        // trace.
        if (!DocumentUris.isEnabled()) {
            StringBuilder builder = Strings.builderWith(str, " ");
            if (message == null) {
                message = th.toString();
            }
            builder.append(message);
            return builder.toString();
        }
        StringBuilder traceBuilder = Strings.builderWith(str, "\n");
        traceBuilder.append(stackTraceToString(th));
        return traceBuilder.toString();
    }

    public static String stackTraceToString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        if (th instanceof StorageException) {
            printWriter.print("Err code == ");
            printWriter.println(((StorageException) th).errorCode);
        }
        th.printStackTrace(printWriter);
        return stringWriter.toString();
    }

    /**
     * z picks SI units (base 1000, "kB") and otherwise binary units (base 1024, "KiB"). The
     * exponent is the whole part of the logarithm to that base. With z false, 1536 gives exponent
     * 1 and 1536/1024 = 1.5, so "1.5 KiB". Values below the base, negatives included, print as
     * plain bytes.
     */
    public static String formatBytes(boolean z, long j) {
        int i;
        String str;
        if (z) {
            i = 1000;
        } else {
            i = 1024;
        }
        if (j < i) {
            return j + " B";
        }
        double d = j;
        int exponent = (int) (Math.log(d) / Math.log(i));
        if (z) {
            str = "kMGTPE";
        } else {
            str = "KMGTPE";
        }
        char unitChar = str.charAt(exponent - 1);
        Object[] objArr = new Object[2];
        StringBuilder sb = new StringBuilder();
        sb.append(unitChar);
        String str2 = "i";
        if (z) {
            str2 = "";
        }
        sb.append(str2);
        objArr[1] = sb.toString();
        objArr[0] = Double.valueOf(d / Math.pow(i, exponent));
        return String.format("%.1f %sB", objArr);
    }
}
