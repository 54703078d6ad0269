package com.dratalia.activity.access;

import android.os.Bundle;

import com.dratalia.smartdirt.R;

import fragments.FileListFragment;
import tabs.TabSpec;
import tabs.TabbedActivity;

/**
 * The file list screen, started for result 0: its tabs list the files to open, and the chosen
 * file's path comes back as the extra "Choice". The tab last shown is shown first next time.
 */
public class TabbedFilelistActionBar extends TabbedActivity {
    public static int SELECTED_TAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs(this);
        addTab(tabHost.newTabSpec("files").setIndicator(getString(R.string.tab_local_files)),
                new TabSpec("files", FileListFragment.class, getIntent().getExtras()));
        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTab(SELECTED_TAB);
        onTabChanged(tabHost.getCurrentTabTag());
    }

    /** Puts the tab host layout on the screen; its tabs are added next. */
    static void showTabs(TabbedActivity screen) {
        screen.setContentView(R.layout.tabbed_list);
        screen.tabHost = screen.findViewById(android.R.id.tabhost);
        screen.tabHost.setup();
    }

    @Override
    public void onTabChanged(String tag) {
        super.onTabChanged(tag);
        SELECTED_TAB = tabHost.getCurrentTab();
    }
}
