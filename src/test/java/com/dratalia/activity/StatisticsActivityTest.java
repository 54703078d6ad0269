package com.dratalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.geometry.FeatureGroup;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.view.StatisticsView;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Project statistics from the main menu, after the main screen has read a design: it reports that
 * design's file, break lines, the points drawn over it and its extents, and OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
    }

    @Test
    public void reportsTheOpenDesignAndClosesOnOk() throws Exception {
        ArrayList<Point3> corners = new ArrayList<>(Arrays.asList(
                new Point3(100.7, 200.0, 5.0), new Point3(350.2, 200.0, 6.0), new Point3(350.2, 260.5, 9.0)));
        Layer design = new Layer(2, "Finish", new LinkedFeature(), new FeatureGroup());
        for (Point3 corner : corners) {
            design.points.points.add(corner);
        }
        design.keys.addPolygon(new Polygon(new ArrayList<>(corners)));
        Grid grid = new Grid(true, new String[] {"Pad"});
        grid.addLayer(design);
        File file = new File(DocumentUris.getLocalCacheDir(), "Pad.adf");
        C1_2 writer = new C1_2(file);
        writer.g(grid);
        writer.c();
        ProjectManager.instance = null;
        // the main screen's loads run as they are started
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        // chosen in the file list of the main menu's Projects item
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        while (list.requestCode != 0) {
            list = shadowOf(screen).getNextStartedActivityForResult();
        }
        shadowOf(screen).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("Choice", file.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        StatisticsActivity statistics = open(screen);

        String text = ((StatisticsView) statistics.findViewById(R.id.statsview)).getText().toString();
        assertTrue(text, text.contains("Design: " + screen.project.projectFile.getAbsolutePath()));
        assertTrue(text, text.contains("Lines: 1"));
        // the points drawn over the design (DesignProjectController.countAllPoints): none yet
        assertTrue(text, text.contains("Total points: 0"));
        assertTrue(text, text.contains("X Range: 100, 350: 249"));
        assertTrue(text, text.contains("Y Range: 200, 260: 60"));
        assertTrue(text, text.contains("Z Range: 5, 9: 4"));
        assertTrue(text, text.contains("No License"));
        // the read is timed once, since the file list was opened
        assertEquals(text, 1, Pattern.compile("ADF Read: \\d+ ms").matcher(text).results().count());
        statistics.findViewById(R.id.ok_btn).performClick();
        assertTrue(statistics.isFinishing());
    }

    /** Before the main screen has read a design the report says so, and has no extents to give. */
    @Test
    public void reportsNoDesignBeforeOneIsRead() {
        StatisticsActivity statistics = open(Robolectric.buildActivity(SmartDirtActivity.class).setup().get());

        String text = ((StatisticsView) statistics.findViewById(R.id.statsview)).getText().toString();
        assertTrue(text, text.contains("Design: No design file read"));
        assertFalse(text, text.contains("Range"));
    }

    /** Opens the statistics from the main screen's menu. */
    private static StatisticsActivity open(SmartDirtActivity screen) {
        shadowOf(screen).clickMenuItem(R.id.menu_statistics);
        Intent started = shadowOf(screen).getNextStartedActivity();
        while (!started.getComponent().getClassName().equals(StatisticsActivity.class.getName())) {
            started = shadowOf(screen).getNextStartedActivity();
        }
        return Robolectric.buildActivity(StatisticsActivity.class, started).setup().get();
    }
}
