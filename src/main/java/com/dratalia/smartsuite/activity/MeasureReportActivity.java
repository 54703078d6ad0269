package com.dratalia.smartsuite.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.alignment.SurveyAlignmentController;
import app.design.DesignProjectController;
import app.design.LayerOptions;
import app.design.SmartSuiteApp;
import app.geometry.AreaInfo;
import app.maptasks.BackgroundTask;
import app.maptasks.MeasureReportTask;
import app.maptasks.TaskListener;

import com.dratalia.geometry.GeometryException;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The area and volume report of the project shown on the main screen: runs MeasureReportTask,
 * then shows the measured area, perimeter and the cut and fill volumes of the current measure,
 * then of the project's other measures.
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

    /**
     * Shows the current measure, which the task calculated (only its name where it has no figures, as a measure of
     * fewer than three points), then each other area measure of the project, calculated
     * here when it has not been since it was read, each under its name.
     */
    @Override
    public void onTaskEvent(int id, Throwable error, BackgroundTask task) {
        LayerOptions current = ((MeasureReportTask) task).reportModel;
        DesignProjectController project = ((MeasureReportTask) task).model;
        ArrayList<LayerOptions> measures = project instanceof SurveyAlignmentController
                ? ((SurveyAlignmentController) project).areaMeasures : new ArrayList<>();
        // a job without measures has an unnamed, empty current one: the report stays empty
        StringBuilder report = new StringBuilder(current.name == null ? "" : current.name);
        if (current.areaInfo != null) {
            report.append('\n').append(figures(current.areaInfo));
        }
        for (LayerOptions measure : measures) {
            if (measure == current) {
                continue;
            }
            try {
                if (measure.areaInfo == null || !measure.areaInfo.calculated) {
                    measure.calculate(new AreaInfo(project, true));
                }
                report.append("\n\n").append(measure.name).append('\n').append(figures(measure.areaInfo));
            } catch (GeometryException e) {
                report.append("\n\n").append(measure.name).append('\n').append(e.getMessage());
            }
        }
        reportView.setText(report);
    }

    static String figures(AreaInfo info) {
        return String.format(Locale.getDefault(), "Area %.2f\nPerimeter %.2f\nCut %.2f\nFill %.2f",
                info.area, info.length, info.cut, info.fill);
    }
}
