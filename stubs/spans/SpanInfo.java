// Stands in for a text span's description (library code under a changed name).
package spans;

/** A span's flags. */
public class SpanInfo {
    public int flags;
}
