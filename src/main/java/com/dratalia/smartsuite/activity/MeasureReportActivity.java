package com.dratalia.smartsuite.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.design.DesignProjectController;
import app.design.SmartSuiteApp;
import app.geometry.AreaInfo;
import app.maptasks.BackgroundTask;
import app.maptasks.MeasureReportTask;
import app.maptasks.TaskListener;

import java.util.Locale;

/**
 * The area and volume report of the project shown on the main screen: runs MeasureReportTask,
 * then shows the measured area, perimeter and the cut and fill volumes.
 */
public class MeasureReportActivity extends Activity implements TaskListener {
    public TextView reportView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportView = new TextView(this);
        setContentView(reportView);
        DesignProjectController project = ((SmartSuiteApp) getApplication()).project;
        if (project == null) {
            finish();
            return;
        }
        MeasureReportTask task = new MeasureReportTask(this, project);
        task.setListener(this);
        task.execute();
    }

    @Override
    public void onTaskEvent(int id, Throwable error, BackgroundTask task) {
        AreaInfo info = ((MeasureReportTask) task).reportModel.areaInfo;
        if (info == null) {
            reportView.setText(error != null ? error.getMessage() : "");
            return;
        }
        reportView.setText(String.format(Locale.getDefault(), "Area %.2f\nPerimeter %.2f\nCut %.2f\nFill %.2f",
                info.area, info.length, info.cut, info.fill));
    }
}
