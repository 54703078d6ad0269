package tabs;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

import app.ui.h_2;

/**
 * A screen of tabs in a TabHost (field tabHost, set up by the subclass), each showing one fragment
 * in the tab content area: the fragment of the chosen tab is made on first use, then attached, and
 * the one of the previous tab is detached. Its base is the app's AppCompatActivity, which the tabs' page fragments
 * (ElevationFragment) work in.
 */
public class TabbedActivity extends h_2 implements TabHost.OnTabChangeListener {
    public TabHost tabHost;
    public final HashMap<String, TabSpec> tabs = new HashMap<>();
    public TabSpec currentTab;

    /** Adds the tab; a fragment of it that the platform restored is detached until it is chosen. */
    public void addTab(TabHost.TabSpec spec, TabSpec tab) {
        spec.setContent(tag -> new View(this));
        tab.fragment = getFragmentManager().findFragmentByTag(tab.tag);
        if (tab.fragment != null && !tab.fragment.isDetached()) {
            getFragmentManager().beginTransaction().detach(tab.fragment).commit();
        }
        tabs.put(tab.tag, tab);
        tabHost.addTab(spec);
    }

    @Override
    public void onTabChanged(String tag) {
        TabSpec tab = tabs.get(tag);
        if (tab == null || tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentTab != null && currentTab.fragment != null) {
            transaction.detach(currentTab.fragment);
        }
        if (tab.fragment == null) {
            tab.fragment = Fragment.instantiate(this, tab.fragmentClass.getName(), tab.args);
            transaction.add(android.R.id.tabcontent, tab.fragment, tab.tag);
        } else {
            transaction.attach(tab.fragment);
        }
        currentTab = tab;
        transaction.commit();
        getFragmentManager().executePendingTransactions();
    }
}
