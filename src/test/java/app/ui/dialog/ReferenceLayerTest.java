package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.alignment.SurveyAlignmentController;
import app.geometry.Grid;
import app.geometry.Layer;
import app.ui.tree.SettingsPanelTest;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main menu's reference-layer dialog switches alignment to the chosen layer (mode 5), or off
 * again (mode 2). The screen is only created: the test begins behind the licence check of its resume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class ReferenceLayerTest {
    @Test
    public void switchOnAlignsToTheChosenLayerAndOffReturnsToPlainSurvey() {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().start().get();
        SurveyAlignmentController survey = SettingsPanelTest.openProject(screen);
        survey.currentGrid = new Grid(true, new String[]{"site"});
        Layer ground = new Layer("ground", 1);
        survey.currentGrid.addLayer(ground);
        survey.currentGrid.addLayer(new Layer("design", 1));
        survey.currentGrid.addLayer(new Layer("boundary", 3));
        screen.setProject(survey);
        SettingsFragment dialog = show(screen);
        assertEquals(2, dialog.spinner.getCount());

        dialog.toggle.setChecked(true);
        dialog.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, screen.viewMode);
        assertTrue(survey.alignmentEnabled);
        assertSame(ground, survey.currentGrid.referenceLayer);

        show(screen).confirmButton.performClick();
        assertEquals(2, screen.viewMode);
        assertFalse(survey.alignmentEnabled);
    }

    /** The dialog that the main menu's Reference layer item opens. */
    private static SettingsFragment show(SmartDirtActivity screen) {
        shadowOf(screen).clickMenuItem(R.id.reference_layer);
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) screen.getFragmentManager().findFragmentByTag("Reference layer");
    }
}
