package com.dratalia.activity.license;

import android.os.Bundle;

import com.dratalia.smartdirt.R;

import app.license.InUseKeysFragment;
import app.license.LicenseListFragment;
import app.license.LicenseSelectionListener;
import tabs.TabSpec;
import tabs.TabbedActivity;

/**
 * The licence key screen, started for result 4: one tab lists the keys the user may check out, the
 * other the keys in use. A checkout ends it with RESULT_OK.
 */
public class TabbedLicenseActivity extends TabbedActivity implements LicenseSelectionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabbed_list);
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();
        addTab(tabHost.newTabSpec("keys").setIndicator(getString(R.string.tab_keys)),
                new TabSpec("keys", LicenseListFragment.class, getIntent().getExtras()));
        addTab(tabHost.newTabSpec("inUse").setIndicator(getString(R.string.tab_keys_in_use)),
                new TabSpec("inUse", InUseKeysFragment.class, getIntent().getExtras()));
        tabHost.setOnTabChangedListener(this);
        onTabChanged(tabHost.getCurrentTabTag());
    }
}
