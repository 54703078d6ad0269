/*
 * Opens a cut/fill job through a view intent, opens the Reference layer dialog from the main menu,
 * turns the toggle on with the second of its two layers chosen, and confirms. The test then
 * expects view mode 5 with alignment on that layer, and expects a newly shown dialog confirmed
 * untouched to switch back to mode 2.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.alignment.SurveyAlignmentController;
import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main menu's reference-layer dialog switches alignment to the chosen layer (mode 5), or off
 * again (mode 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class ReferenceLayerTest {
    @After
    public void tearDown() {
        // The flag is static, so without this reset it would carry into the next test's screen.
        SurveyActivity.fileListShown = false;
    }

    @Test
    public void switchOnAlignsToTheChosenLayerAndOffReturnsToPlainSurvey() throws Exception {
        SmartDirtActivity screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.cutFillJob("Site.adf"))));
        // The same controller is checked after both confirms, so both switches act on it.
        SurveyAlignmentController survey = (SurveyAlignmentController) screen.project;
        SettingsFragment dialog = show(screen);
        // the design and the ground; a boundary would not be offered
        assertEquals(2, dialog.spinner.getCount());

        dialog.toggle.setChecked(true);
        dialog.spinner.setSelection(1);
        // Runs the spinner's posted selection callback, so the confirm reads layer 1 rather than
        // the default.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, screen.viewMode);
        assertTrue(survey.alignmentEnabled);
        // Position 1 of the two offered layers is the ground, whose surface is named "Existing".
        assertEquals("Existing", survey.currentGrid.referenceLayer.surface);

        // No toggle or spinner change here, so the switch back to mode 2 comes from confirming the
        // dialog as shown.
        show(screen).confirmButton.performClick();
        assertEquals(2, screen.viewMode);
        assertFalse(survey.alignmentEnabled);
    }

    /** The dialog that the main menu's Reference layer item opens. */
    private static SettingsFragment show(SmartDirtActivity screen) {
        shadowOf(screen).clickMenuItem(R.id.reference_layer);
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the dialog up by the tag it was shown under, after the idle has let the fragment
        // transaction run.
        return (SettingsFragment) screen.getFragmentManager().findFragmentByTag("Reference layer");
    }
}
