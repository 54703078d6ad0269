package com.dratalia.view;

import static org.junit.Assert.assertTrue;

import app.geometry.Coordinate3;
import android.view.View;

import app.alignment.SurveyAlignmentController;
import app.geometry.ElevationData;
import app.geometry.Point3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics screen reports the user's grid and GPS position and the alignment's turn (J17). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsViewTest {

    @Test
    public void reportsThePositionAndTheAlignmentRotation() {
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.localPosition = new Point3(5000.4, 7000.6, 100.0);
        project.geoPosition = Coordinate3.fromLatLonAlt(45.0, -75.0, 100.0);
        project.alignment = new ElevationData();
        project.alignment.rotation = Math.PI / 2;
        StatisticsView view = new StatisticsView(RuntimeEnvironment.getApplication(), null);
        view.project = project;

        view.setVisibility(View.VISIBLE);

        String text = view.getText().toString();
        assertTrue(text, text.contains("N: 7000, E: 5000"));
        assertTrue(text, text.contains("Lat: " + Math.toRadians(45.0)));
        assertTrue(text, text.contains("Rot: 90.0"));
    }

    @Test
    public void leavesThePositionOutBeforeTheFirstFix() {
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.localPosition = new Point3(5000.0, 7000.0, 100.0);
        StatisticsView view = new StatisticsView(RuntimeEnvironment.getApplication(), null);
        view.project = project;

        view.setVisibility(View.VISIBLE);

        assertTrue(!view.getText().toString().contains("User Location"));
    }
}
