/*
 * Drives the localization export from the main menu through to the save screen in two cases. With
 * an alignment computed, the format at position 2 writes an XML file beside the project file and
 * returns its path as the result; with no alignment, format 1 writes nothing and the save screen
 * stays open. The helper export clicks the menu item, picks the format by its position in the
 * latest alert dialog, and builds SaveUploadActivity from the intent that the main screen started
 * for a result. The helper save clicks the form's last view. tearDown clears the static
 * SurveyActivity.fileListShown so it does not carry into other tests.
 */
package com.dratalia.activity.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.AlignedSite;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The export of the localization from the main menu: the picked format (UploadDialogListener) opens the save
 * screen, which saves the alignment that the alignment screen computed beside the project file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SaveUploadActivityTest {
    @Test
    public void savesTheLocalizationInThePickedFormat() throws Exception {
        AlignedSite site = new AlignedSite();
        site.align(0);
        // The main screen that AlignedSite holds is the one whose project file sets the output
        // folder.
        SmartDirtActivity main = site.screen;
        File dir = main.project.projectFile.getParentFile();

        // Position 2 in the format list is the one whose save screen uses the .xml extension and
        // starts with the upload box checked.
        SaveUploadActivity screen = export(main, 2);
        assertEquals("Site", screen.nameField.getText().toString());
        assertEquals(".xml", screen.extension);
        assertTrue(screen.uploadBox.isChecked());
        // The box is unchecked before saving, so what is checked is the file written locally and
        // the result intent.
        screen.uploadBox.setChecked(false);
        save(screen);

        File file = new File(dir, "Site.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(xml, xml.contains("<Point name=\"BM1\" north=\"2000.0000\" east=\"1000.0000\" elevation=\"100.0000\""
                + " latitude=\"48.117300000\" longitude=\"11.516700000\" height=\"400.0000\"/>"));
        assertTrue(xml.contains("<Point name=\"BM2\" north=\"2000.0000\" east=\"1100.0000\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The saved path comes back under the extra key "*param*filename", matching the File built
        // from the project folder.
        assertEquals(file.getPath(), shadowOf(screen).getResultIntent().getStringExtra("*param*filename"));
    }

    @Test
    public void keepsTheScreenOpenWithoutAnAlignment() throws Exception {
        SmartDirtActivity main = open();
        File dir = main.project.projectFile.getParentFile();
        SaveUploadActivity screen = export(main, 1);
        assertEquals(".dc", screen.extension);
        save(screen);
        // Format 1 picks .dc, but with no alignment computed, Save writes no site.dc and does not
        // finish the screen.
        assertFalse(new File(dir, "site.dc").exists());
        assertFalse(screen.isFinishing());
    }

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
    }

    /** The main screen with the job file site.adf sent to it open. */
    private static SmartDirtActivity open() throws Exception {
        return OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.designJob("site.adf"))));
    }

    /** The save screen that the main menu's export starts for the format at position item. */
    private static SaveUploadActivity export(SmartDirtActivity main, int item) {
        shadowOf(main).clickMenuItem(R.id.job_export);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SaveUploadActivity.class, started).setup().get();
    }

    /** Clicks the Save button, the last view of the form. */
    private static void save(SaveUploadActivity screen) {
        ViewGroup form = (ViewGroup) screen.nameField.getParent();
        // The button is found by position rather than id: it must stay the last child of the name
        // field's parent, or this clicks some other view.
        View button = form.getChildAt(form.getChildCount() - 1);
        button.performClick();
    }
}
