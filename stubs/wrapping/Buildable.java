// Stands in for a byte-source and trace-section interface merged by the shrinker (library code under a changed name).
package wrapping;

/** Bytes read by index, and numbered sections opened and closed. */
public interface Buildable {
    byte getByte(int index);

    int size();

    void startSection(int section);

    void endSection();
}
