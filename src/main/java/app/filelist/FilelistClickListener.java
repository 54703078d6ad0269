package app.filelist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dratalia.activity.access.TabbedFilelistActionBar;

/**
 * A screen's "open" button: opens the file list for result 0, as the screen's new-project menu
 * does, so that the chosen file comes back in the extra "Choice". Kind 1 is the only one used.
 */
public final class FilelistClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public FilelistClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TabbedFilelistActionBar.class);
        intent.putExtra("New", Boolean.TRUE);
        activity.startActivityForResult(intent, 0);
    }
}
