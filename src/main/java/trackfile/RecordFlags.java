package trackfile;

/** Tests the flags byte of a track file's point. */
public final class RecordFlags {
    /** Whether the point's flags are exactly the wanted ones (0: a plain point, not deleted or marked). */
    public static boolean matches(byte wanted, byte flags) {
        return flags == wanted;
    }
}
