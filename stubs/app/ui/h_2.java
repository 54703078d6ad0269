// Stands in for AppCompatActivity under its obfuscated name, on the app's BaseActivity:
// C() is its support fragment manager, B() its action bar.
package app.ui;

import android.app.ActionBar;

import app.fragment.FragmentManager;

/** Base of SurveyActivity. */
public class h_2 extends BaseActivity {
    public FragmentManager C() {
        return getSupportFragmentManager();
    }

    /** The action bar, or null when the theme has none. */
    public K_2 B() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new K_2(bar);
    }
}
