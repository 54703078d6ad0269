/*
 * Runs ProjectManager.cleanDB on a thread named "DB Cleaner", keeping the directory scan and
 * database reconciliation off the caller's thread; an IOException is logged and then ends the
 * thread.
 */
package app.project;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public final class CleanerThread extends Thread {
    public final ProjectManager manager;
    public final Context context;

    public CleanerThread(ProjectManager projectManager, Context context) {
        super("DB Cleaner");
        this.manager = projectManager;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            ProjectManager.cleanDB(this.manager, this.context);
        } catch (IOException ioException) {
            Log.w("O0.f", "ERROR running cleanDB()", ioException);
        }
    }
}
