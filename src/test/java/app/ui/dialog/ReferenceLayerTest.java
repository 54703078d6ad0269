package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.alignment.SurveyAlignmentController;
import app.geometry.Grid;
import app.geometry.Layer;
import app.render.RenderBuilder;
import app.scene.Project;

import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import dialogs.ValueState;

import layers.LayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import versioning.ProjectsCallback;

/**
 * The reference-layer dialog of the main screen switches alignment to the chosen layer (mode 5),
 * and the screen's message 30 opens the elevation entry. The screen is only created: the test
 * begins behind the licence check of its resume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class ReferenceLayerTest {
    @Test
    public void switchOnAlignsToTheChosenLayerAndOffReturnsToPlainSurvey() {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().get();
        SurveyAlignmentController survey = new SurveyAlignmentController();
        screen.controller = survey;
        survey.drawContext = survey.viewState;
        survey.graphics = new RenderBuilder(survey.drawContext);
        survey.layerManager = new LayerManager(screen, new Project(), survey.readOnly, survey);
        survey.currentGrid = new Grid(true, new String[]{"site"});
        Layer ground = new Layer("ground", 1);
        survey.currentGrid.addLayer(ground);
        survey.currentGrid.addLayer(new Layer("design", 1));
        survey.currentGrid.addLayer(new Layer("boundary", 3));
        SettingsFragment dialog = show(screen, survey);
        assertEquals(2, dialog.spinner.getCount());

        dialog.toggle.setChecked(true);
        dialog.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, screen.viewMode);
        assertTrue(survey.alignmentEnabled);
        assertSame(ground, survey.currentGrid.referenceLayer);

        show(screen, survey).confirmButton.performClick();
        assertEquals(2, screen.viewMode);
        assertFalse(survey.alignmentEnabled);
    }

    @Test
    public void message30OpensTheElevationEntry() {
        ValueState entry = elevationEntry(2);
        AlertDialog shown = (AlertDialog) entry.getDialog();
        assertEquals(entry.getString(2131755595), shadowOf(shown).getTitle().toString());
        entry.valueField.setText("12.5");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(entry.cancelled);
        assertEquals(12.5, entry.value, 0);
    }

    @Test
    public void anUnknownElevationSourceOpensNoEntry() {
        assertNull(elevationEntry(4));
    }

    /** The entry dialog that message 30 of the started main screen opens for the source. */
    private static ValueState elevationEntry(int source) {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().start().get();
        screen.project = new SurveyAlignmentController();
        screen.elevationSource = source;
        screen.handler.sendEmptyMessage(30);
        shadowOf(Looper.getMainLooper()).idle();
        return (ValueState) screen.getFragmentManager().findFragmentByTag("FloatEntry Dialog");
    }

    /** Opens the dialog the way the main screen does, on its survey. */
    private static SettingsFragment show(SmartDirtActivity screen, SurveyAlignmentController survey) {
        SettingsFragment dialog = new SettingsFragment();
        dialog.activity = screen;
        dialog.project = survey;
        dialog.controller = new ProjectsCallback(0, screen);
        dialog.r0(screen.C(), "reference");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
