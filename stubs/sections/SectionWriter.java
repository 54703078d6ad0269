// Stands in for a tracing section writer (library code under a changed name).
package sections;

/** Opens and closes numbered trace sections. */
public interface SectionWriter {
    void begin(int section);

    void end();
}
