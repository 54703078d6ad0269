package tabs;

import android.app.Fragment;
import android.os.Bundle;

/** A tab of a TabbedActivity: its tag, the fragment class shown in it and that fragment's arguments. */
public class TabSpec {
    public final String tag;
    public final Class<?> fragmentClass;
    public final Bundle args;
    /** The fragment once the tab has been shown. */
    public Fragment fragment;

    public TabSpec(String tag, Class<?> fragmentClass, Bundle args) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
