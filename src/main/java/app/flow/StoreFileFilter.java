package app.flow;

import java.io.File;
import java.io.FileFilter;

/**
 * Selects the files of one kind in a project store directory: kind 4 the area measures
 * ("measure-" files), kind 5 the stockpile measures ("stockpile_measure-" files).
 */
public final class StoreFileFilter implements FileFilter {
    public final int kind;

    public StoreFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String prefix = kind == 5 ? "stockpile_measure-" : "measure-";
        return file.isFile() && file.getName().startsWith(prefix);
    }
}
