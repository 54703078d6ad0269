// Stands in for AppCompat's ActionBar under a changed name, handing on to the platform action bar.
package ui;

import android.app.ActionBar;

/** The action bar of a screen. */
public class PositionBatch {
    public final ActionBar actionBar;

    public PositionBatch(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the home area with the logo instead of the icon. */
    public void displayLogo() {
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
    }

    public void setLogo(int resId) {
        actionBar.setLogo(resId);
    }
}
