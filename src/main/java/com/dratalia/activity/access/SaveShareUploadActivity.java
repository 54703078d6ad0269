package com.dratalia.activity.access;

import android.os.Bundle;
import android.widget.TextView;

import app.deferred.DeferredUploader;
import app.filelist.WeakTargetHandler;
import app.ui.BaseActivity;

import com.dratalia.smartdirt.R;

/**
 * The save-and-share screen's status: whether the upload service is connected and how many
 * uploads still wait. The service's messages reach it through the handler (1 shows the status,
 * 2 tells that the Access server is being updated).
 */
public class SaveShareUploadActivity extends BaseActivity {
    public final WeakTargetHandler handler = new WeakTargetHandler(this);
    public TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        setContentView(statusView);
        showStatus();
    }

    /** Shows the upload service's connection and the number of uploads still waiting. */
    public void showStatus() {
        DeferredUploader uploader = DeferredUploader.instance;
        if (uploader == null) {
            statusView.setText(getString(R.string.upload_service_not_started));
            return;
        }
        int waiting = uploader.dbHelper.getActiveJobs().size();
        statusView.setText(getString(uploader.manager != null && uploader.manager.isConnected() ? R.string.upload_status_connected : R.string.upload_status_not_connected, waiting));
    }
}
