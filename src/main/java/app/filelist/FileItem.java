package app.filelist;

import app.project.CacheFile;

/** A row of the local file list: a cached project file and whether its check box is ticked. */
public final class FileItem {
    public final CacheFile file;
    public boolean checked;

    public FileItem(CacheFile file) {
        this.file = file;
    }
}
