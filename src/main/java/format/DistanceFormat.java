package format;

import java.util.Locale;

/**
 * Writes a distance along an alignment as a station: the hundreds or thousands before a plus
 * sign and the rest with two decimals, e.g. 12345.678 is "123+45.68" with 2 digits after the
 * plus (stations of 100) and "12+345.68" with 3 (stations of 1000).
 */
public final class DistanceFormat {
    private DistanceFormat() {
    }

    public static String format(double distance, int digits) {
        if (digits < 1) {
            return String.format(Locale.US, "%.2f", distance);
        }
        double scale = Math.pow(10, digits);
        double rest = Math.round(Math.abs(distance) * 100.0) / 100.0;
        long stations = (long) Math.floor(rest / scale);
        rest -= stations * scale;
        // Rounding can leave a rest that prints as a full station; it is then carried over.
        if (rest >= scale - 0.005) {
            stations++;
            rest = 0.0;
        }
        String sign = distance < 0 && (stations > 0 || rest >= 0.005) ? "-" : "";
        return sign + stations + "+" + String.format(Locale.US, "%0" + (digits + 3) + ".2f", rest);
    }
}
