// Stands in for AppCompat's ActionBar under its obfuscated name: D() shows the logo, F(id) sets it.
package app.ui;

import android.app.ActionBar;

import ui.PositionBatch;

/** The action bar as SurveyActivity names it. */
public class K_2 extends PositionBatch {
    public K_2(ActionBar actionBar) {
        super(actionBar);
    }

    public void D() {
        displayLogo();
    }

    public void F(int resId) {
        setLogo(resId);
    }
}
