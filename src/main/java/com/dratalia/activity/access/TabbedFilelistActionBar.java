package com.dratalia.activity.access;

import android.content.Intent;
import android.os.Bundle;

import app.conx.ProjectFragment;
import app.navigation.Navigator;

import com.dratalia.smartdirt.R;

import fragments.FileListFragment;

import java.io.File;
import tabs.TabSpec;
import tabs.TabbedActivity;

/**
 * The file list screen, started for result 0: its tabs list the files to open (on this device, and
 * on ConX), and the chosen file's path comes back as the extra "Choice". The tab last shown is
 * shown first next time.
 */
public class TabbedFilelistActionBar extends TabbedActivity implements Navigator {
    public static int SELECTED_TAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs(this);
        addTab(tabHost.newTabSpec("files").setIndicator(getString(R.string.tab_local_files)),
                new TabSpec("files", FileListFragment.class, getIntent().getExtras()));
        addTab(tabHost.newTabSpec("conx").setIndicator(getString(R.string.tab_conx)),
                new TabSpec("conx", ProjectFragment.class, getIntent().getExtras()));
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

    /** A file the ConX tab fetched is the chosen one. */
    @Override
    public void open(File file) {
        setResult(RESULT_OK, new Intent().putExtra("Choice", file.getAbsolutePath()));
        finish();
    }
}
