package com.dratalia.smartsuite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.alignment.SurveyAlignmentController;
import app.design.LayerOptions;
import app.geometry.AreaInfo;
import app.geometry.Grid;
import app.geometry.Point3;
import app.geometry.Surfaces;
import app.geometry.Vertex;
import app.project.ProjectRecord;
import app.survey3.MapInteractionTest;
import app.ui.tree.SettingsPanelTest;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.views.MeasureEditView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Measures (J10) from the main menu: the taps on the map draw a new measure's outline; from three points on it is
 * calculated, shown in the measure panel and saved in the project's store; the report shows its area, perimeter and
 * volumes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureReportTest {

    @Test
    public void tappedOutlineBecomesAMeasureThatTheReportShows() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        SurveyAlignmentController project = SettingsPanelTest.openProject(screen);
        project.record = new ProjectRecord();
        project.record.name = "Site";
        project.projectDir = project.projectFile.getParentFile();
        screen.setProject(project);
        shadowOf(screen).clickMenuItem(R.id.zoom2_on);
        float[][] taps = {{40, 60}, {140, 60}, {140, 160}, {40, 160}};
        Vertex first = screen.glView.viewState.screenToWorld(40, 60);
        Vertex third = screen.glView.viewState.screenToWorld(140, 160);
        // around the tapped square, ground rising 0.2 m a metre east and the design flat at the ground's
        // height in the middle: cut on one half, fill on the other
        double x0 = Math.min(first.x, third.x) - 5;
        double y0 = Math.min(first.y, third.y) - 5;
        double side = Math.abs(third.x - first.x) + Math.abs(third.y - first.y) + 10;
        project.currentGrid = new Grid(true, new String[] {"Site"});
        project.currentGrid.referenceLayer = Surfaces.plane("design", x0, y0, side, 0.1 * (first.x + third.x), 0, null);
        project.currentGrid.differenceLayer = Surfaces.plane("ground", x0, y0, side, 0, 0.2, null);
        project.buildIsopach();

        shadowOf(screen).clickMenuItem(R.id.measure_new);
        assertEquals(screen.getString(R.string.measure_tap_points), ShadowToast.getTextOfLatestToast());
        MeasureEditView panel = screen.findViewById(R.id.measure_edit_view);
        for (int i = 0; i < taps.length; i++) {
            // two points are no outline yet
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, panel.getVisibility());
            MapInteractionTest.tap(screen, taps[i][0], taps[i][1]);
        }
        shadowOf(Looper.getMainLooper()).idle();

        LayerOptions measure = project.areaMeasures.get(0);
        assertEquals(4, measure.shape.polygon.vertices.size());
        assertEquals(first.x, ((Point3) measure.shape.polygon.vertices.get(0)).x, 1e-9);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Measure 1", panel.nameEdit.getText().toString());
        panel.nameEdit.setText("Pad");
        assertEquals("Pad", measure.name);
        File[] stored = ((File) screen.surveyTracker.fileStore.target).listFiles((dir, name) -> name.startsWith("measure-"));
        assertEquals(1, stored.length);

        shadowOf(screen).clickMenuItem(R.id.measure_report);
        Intent report = shadowOf(screen).getNextStartedActivity();
        MeasureReportActivity shown = Robolectric.buildActivity(MeasureReportActivity.class, report).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AreaInfo computed = measure.areaInfo;
        // the whole square, calculated again for its fourth point
        assertEquals(Math.abs((third.x - first.x) * (third.y - first.y)), computed.area, 1e-6);
        assertTrue(computed.cut > 0 && computed.fill > 0);
        assertEquals(String.format("Area %.2f\nPerimeter %.2f\nCut %.2f\nFill %.2f", computed.area, computed.length,
                computed.cut, computed.fill), shown.reportView.getText().toString());
    }
}
