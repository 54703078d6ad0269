// Stands in for a one-boolean callback under the used name, which TaggedHolder implements to select a file list tab.
package status;

/** Told a choice with one flag. */
public interface StatusCallback {
    void selectTab(boolean fromList);
}
