package com.dratalia.smartsuite.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.alignment.SurveyAlignmentController;
import app.design.LayerOptions;
import app.geometry.AreaInfo;
import app.geometry.Grid;
import app.geometry.Surfaces;
import app.ui.tree.SettingsPanelTest;

import com.dratalia.smartdirt.SmartDirtActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The measure report (J10): nothing in the program starts it; it reports the current area measure
 * of the project on the main screen (the application's project) and reads nothing from its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureReportTest {

    @Test
    public void reportShowsTheAreaAndVolumesTheMeasureComputes() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        SurveyAlignmentController project = SettingsPanelTest.openProject(screen);
        screen.setProject(project);
        // a 20 m square pad, added as the main screen adds the stored measures
        LayerOptions pad = new LayerOptions(project, "Pad", 1L);
        pad.setOutline(Surfaces.square(0, 0, 20));
        project.addAreaMeasures(screen, new ArrayList<>(Arrays.asList(pad)));
        LayerOptions measure = project.createProjectView();
        // the project's design flat at 1.6 m over ground rising 0.2 m a metre east: cut west of x = 8, fill east of it
        project.currentGrid = new Grid(true, new String[] {"Site"});
        project.currentGrid.referenceLayer = Surfaces.plane("design", -5, -5, 30, 1.6, 0, null);
        project.currentGrid.differenceLayer = Surfaces.plane("ground", -5, -5, 30, 0, 0.2, null);
        project.buildIsopach();

        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        MeasureReportActivity report = Robolectric.buildActivity(MeasureReportActivity.class).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // the measure calculated once more by itself: the report shows its figures
        AreaInfo computed = new AreaInfo(project, true);
        measure.calculate(computed);
        String shown = report.reportView.getText().toString();
        assertEquals(String.format("Area %.2f\nPerimeter %.2f\nCut %.2f\nFill %.2f", computed.area, computed.length,
                computed.cut, computed.fill), shown);
        assertEquals("Area 400.00\nPerimeter 80.00\nCut 128.00\nFill 288.00", shown);
    }
}
