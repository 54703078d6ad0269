package app.fragment;

/** The fragment manager of an activity, as the app's dialogs take it in show(). */
public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
