package app.archive;

import app.project.ProjectState;
import app.util.ProgressListener;

import com.dratalia.smartsuite.io.ProjectReadException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a project archive (an .adf file): a zip file holding Info.txt, the project settings, the
 * benchmarks and recovery state, and per grid its parts under "grid name/part" names. A file that
 * is not such an archive, or a damaged part, gives a ProjectReadException naming it.
 */
public class ProjectArchive {
    public static final String INFO = "Info.txt";
    public static final String SETTINGS = "Settings.txt";

    public final File file;
    public ZipFile zip;
    /** Told of each part as it is read. */
    public ProgressListener progress;
    /** Set once Info.txt is read, so the same archive is not read twice. */
    public boolean loaded;
    /** Set from another thread to stop the read at the next part. */
    public volatile boolean cancelled;
    public final Properties info = new Properties();

    public ProjectArchive(File file) throws ProjectReadException {
        this.file = file;
        try {
            zip = new ZipFile(file);
        } catch (IOException e) {
            throw new ProjectReadException("Not a readable project file: " + file.getName(), e);
        }
    }

    /** Opens a part for reading; a cancelled read stops here. */
    public InputStream open(ZipEntry entry) throws ProjectReadException {
        if (cancelled) {
            throw new ProjectReadException("Reading " + file.getName() + " was cancelled", null);
        }
        if (progress != null) {
            progress.write("Reading " + entry.getName());
        }
        try {
            return zip.getInputStream(entry);
        } catch (IOException e) {
            throw new ProjectReadException("Damaged part " + entry.getName() + " in " + file.getName(), e);
        }
    }

    /** Reads a part written as a properties list. */
    public Properties readProperties(ZipEntry entry) throws ProjectReadException {
        Properties properties = new Properties();
        try (InputStream in = open(entry)) {
            properties.load(in);
        } catch (IOException | IllegalArgumentException e) {
            throw new ProjectReadException("Damaged part " + entry.getName() + " in " + file.getName(), e);
        }
        return properties;
    }

    /** Reads Info.txt, which every archive has; the archive then counts as loaded. */
    public void readInfo(ZipEntry entry) throws ProjectReadException {
        if (entry == null) {
            throw new ProjectReadException(file.getName() + " has no " + INFO, null);
        }
        info.putAll(readProperties(entry));
        loaded = true;
    }

    /** Puts the saved project settings into the state; an archive without them has none set. */
    public void readSettings(ProjectState state) throws ProjectReadException {
        ZipEntry entry = zip.getEntry(SETTINGS);
        state.settings = entry == null ? new Properties() : readProperties(entry);
    }
}
