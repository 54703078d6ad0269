package util;

/**
 * Hash steps of the messages' hashCode(): each set field mixes its number into the running hash,
 * as (hash * 37 + field) * 53, before its value is added. The names are those the callers use.
 */
public class Strings {
    public static int mixHash(int hash, int multiplier, int field, int factor) {
        return (hash * multiplier + field) * factor;
    }

    public static int combineHash(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int hashCombine(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int hash(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int hashField(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int v(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int mix(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int combine(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int fieldHash(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    public static int mixField(int hash, int multiplier, int field, int factor) {
        return mixHash(hash, multiplier, field, factor);
    }

    /** Adds a double's bits to a hash. */
    public static int mixDouble(double value, int hash) {
        long bits = Double.doubleToLongBits(value);
        return hash + (int) (bits ^ (bits >>> 32));
    }
}
