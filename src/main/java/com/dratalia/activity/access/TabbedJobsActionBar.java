package com.dratalia.activity.access;

import android.os.Bundle;

import app.filelist.DownloadListAdapter;
import app.fragment.AccessFragment;
import app.ui.BaseActivity;

import com.dratalia.smartdirt.R;

import app.deferred.JobDatabaseHelper;
import firebase.sessions.JobStore;

import java.util.ArrayList;

import tabs.TabSpec;
import tabs.TabbedActivity;

/**
 * The jobs screen: the deferred uploads still waiting or failed, and those sent, each with its
 * status and progress. A failed upload's notification opens it.
 */
public class TabbedJobsActionBar extends TabbedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabbedFilelistActionBar.showTabs(this);
        addJobsTab("pending", R.string.tab_pending_jobs, 1);
        addJobsTab("sent", R.string.tab_sent_jobs, 2);
        tabHost.setOnTabChangedListener(this);
        onTabChanged(tabHost.getCurrentTabTag());
    }

    private void addJobsTab(String tag, int title, int mode) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        addTab(tabHost.newTabSpec(tag).setIndicator(getString(title)), new TabSpec(tag, JobsFragment.class, args));
    }

    /** The jobs of one tab: list type 1 those not yet sent, 2 the sent ones (WeakTargetHandler moves jobs between them). */
    public static class JobsFragment extends AccessFragment {
        @Override
        public void onActivityCreated(BaseActivity activity) {
            int mode = getArguments().getInt("mode");
            JobStore jobs = new JobStore(activity);
            jobs.database = ((JobDatabaseHelper) jobs.helper).getWritableDatabase();
            ArrayList list = mode == 1 ? jobs.getActiveJobs() : jobs.queryJobs("status = ?", (String[]) jobs.sentStatus);
            setAdapter(new DownloadListAdapter(activity, list, mode));
        }
    }
}
