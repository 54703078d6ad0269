package com.dratalia.smartsuite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.alignment.SurveyAlignmentController;
import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;
import app.design.LayerOptions;
import app.geometry.AreaInfo;
import app.geometry.Point3;
import app.geometry.Vertex;
import app.survey3.MapInteractionTest;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.views.MeasureEditView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Measures from the main menu: the taps on the map draw a new measure's outline; from three points on it is
 * calculated, shown in the measure panel and saved in the project's store; the report shows its area, perimeter and
 * volumes. The job opened again reads its stored measures back.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureReportTest {

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
    }

    @Test
    public void tappedOutlineBecomesAMeasureThatTheReportShows() throws Exception {
        // the design flat at 0.8 m over ground rising 0.1 m a metre east, over 30 m from (-5, -5)
        SmartDirtActivity screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.cutFillJob("Site.adf"))));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SurveyAlignmentController project = (SurveyAlignmentController) screen.project;
        shadowOf(screen).clickMenuItem(R.id.zoom2_on);
        float[][] taps = {{0, 0}, {20, 0}, {20, 20}, {0, 20}};
        Vertex first = screen.glView.viewState.screenToWorld(0, 0);
        Vertex third = screen.glView.viewState.screenToWorld(20, 20);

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
        panel.nameEdit.setText("Pad north");
        assertEquals("Pad north", measure.name);
        File[] stored = ((File) screen.surveyTracker.fileStore.target).listFiles((dir, name) -> name.startsWith("measure-"));
        assertEquals(1, stored.length);

        shadowOf(screen).clickMenuItem(R.id.measure_report);
        Intent report = shadowOf(screen).getNextStartedActivity();
        MeasureReportActivity shown = Robolectric.buildActivity(MeasureReportActivity.class, report).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AreaInfo computed = measure.areaInfo;
        // the whole square, calculated again for its fourth point
        assertEquals(Math.abs((third.x - first.x) * (third.y - first.y)), computed.area, 1e-6);
        // over the ground's 5 m strip along the square's top: fill west of x = 8 (ground below the design), cut east of it
        assertEquals(36.0, computed.cut, 1e-6);
        assertEquals(16.0, computed.fill, 1e-6);
        assertEquals(String.format("Pad north\nArea %.2f\nPerimeter %.2f\nCut %.2f\nFill %.2f", computed.area, computed.length,
                computed.cut, computed.fill), shown.reportView.getText().toString());

        String pad = shown.reportView.getText().toString();
        // a second measure named after its last tap, and a third of two taps, which the report names without figures
        shadowOf(screen).clickMenuItem(R.id.measure_new);
        for (float[] tap : new float[][] {{0, 0}, {20, 0}, {0, 20}}) {
            MapInteractionTest.tap(screen, tap[0], tap[1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        panel.nameEdit.setText("Ramp");
        double triangle = project.areaMeasures.get(1).areaInfo.area;
        shadowOf(screen).clickMenuItem(R.id.measure_new);
        MapInteractionTest.tap(screen, 0, 0);
        MapInteractionTest.tap(screen, 20, 0);
        shadowOf(screen).clickMenuItem(R.id.measure_report);
        shown = Robolectric.buildActivity(MeasureReportActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String text = shown.reportView.getText().toString();
        assertTrue(text, text.startsWith(String.format("Measure 3\n\n%s\n\nRamp\nArea %.2f\n", pad, triangle)));

        // the job closed and chosen again in the file list: both named measures are read back
        reopen(screen);
        SurveyAlignmentController opened = (SurveyAlignmentController) screen.project;
        assertNotSame(project, opened);
        // read back in the store's order; the last one read is the current measure, which the report shows first
        Map<String, Double> areas = new HashMap<>();
        for (LayerOptions back : opened.areaMeasures) {
            areas.put(back.name, back.areaInfo.value);
        }
        assertEquals(Map.of("Pad north", computed.area, "Ramp", triangle), areas);
        shadowOf(screen).clickMenuItem(R.id.measure_report);
        shown = Robolectric.buildActivity(MeasureReportActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LayerOptions other = opened.areaMeasures.get(opened.areaMeasures.get(0) == opened.startMarker ? 1 : 0);
        text = shown.reportView.getText().toString();
        for (LayerOptions back : new LayerOptions[] {opened.startMarker, other}) {
            AreaInfo figures = back.areaInfo;
            assertEquals(areas.get(back.name), figures.area, 1e-6);
            assertTrue(text, text.contains(String.format("%s\nArea %.2f\nPerimeter %.2f\nCut %.2f\nFill %.2f", back.name,
                    figures.area, figures.length, figures.cut, figures.fill)));
        }
        assertTrue(text, text.startsWith(opened.startMarker.name + "\n"));
        assertEquals(computed.cut, ("Pad north".equals(other.name) ? other : opened.startMarker).areaInfo.cut, 1e-6);
    }

    /** A measure named with a plus and a percent sign keeps its name when the job is opened again. */
    @Test
    public void measureNameWithSignsIsReadBack() throws Exception {
        SmartDirtActivity screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.cutFillJob("Site.adf"))));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(screen).clickMenuItem(R.id.zoom2_on);
        shadowOf(screen).clickMenuItem(R.id.measure_new);
        for (float[] tap : new float[][] {{0, 0}, {20, 0}, {0, 20}}) {
            MapInteractionTest.tap(screen, tap[0], tap[1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((MeasureEditView) screen.findViewById(R.id.measure_edit_view)).nameEdit.setText("Ramp 1+2 at 5%");

        reopen(screen);
        assertEquals("Ramp 1+2 at 5%", ((SurveyAlignmentController) screen.project).areaMeasures.get(0).name);
    }

    /** Chooses the job Site.adf again in the file list that the main menu's Projects item opens. */
    private static void reopen(SmartDirtActivity screen) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) { } // the licence screen of the start
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        TabbedFilelistActionBar list = Robolectric.buildActivity(TabbedFilelistActionBar.class, started.intent).setup().get();
        ListView files = list.findViewById(R.id.file_list);
        shadowOf(files).performItemClick(shadowOf(files).findIndexOfItemContainingText("Site.adf"));
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
