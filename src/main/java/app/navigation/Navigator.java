package app.navigation;

import java.io.File;

/**
 * Opens a file fetched from the cloud in the app.
 */
public interface Navigator {
    void open(File file);
}
