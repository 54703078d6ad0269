package app.ui;

import android.app.ActionBar;

/** Sets up the home area of a screen's action bar. */
public class ActionBarHelper {
    public final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the home area as "up". */
    public void enableHomeUp() {
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void setHomeIcon(int resId) {
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(resId);
    }
}
