package app.conx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.AlignedSite;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import dialogs.ValueState;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The main menu's localization elevation: the user picks the elevation's source, enters the elevation (message
 * 30's entry), and the localization task writes the main screen's alignment, computed by the alignment screen,
 * with the entered elevation at its origin, beside the project file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class LocalizationTest {
    SmartDirtActivity screen;
    File dir;

    /** The site open on the main screen, aligned to GPS on its two benchmarks by the alignment screen's second method. */
    @Before
    public void openAlignedProject() throws Exception {
        AlignedSite site = new AlignedSite();
        site.align(1);
        screen = site.screen;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dir = screen.project.projectFile.getParentFile();
        // the export's second format, DC, is the method the localization follows
        shadowOf(screen).clickMenuItem(R.id.job_export);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    }

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
    }

    @Test
    public void enteredElevationIsTheLocalizationsOriginElevation() throws Exception {
        ValueState entry = elevationEntry(1);
        AlertDialog shown = (AlertDialog) entry.getDialog();
        assertEquals(screen.getString(R.string.elevation_entry_title), shadowOf(shown).getTitle().toString());
        // an empty entry is refused
        entry.valueField.setText("");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shown.isShowing());
        assertEquals(screen.getString(R.string.dialog_number_required), entry.valueField.getError().toString());
        entry.valueField.setText("12.5");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File file = new File(dir, "Site.dc");
        String[] lines = new String(Files.readAllBytes(file.toPath()), "UTF-8").split("\n");
        assertEquals("name,north,east,elevation,latitude,longitude,height", lines[0]);
        assertEquals("origin,,,12.5000,48.117300000,11.516700000,400.0000", lines[1]);
        assertTrue(lines[3], lines[3].startsWith("BM2,2000.0000,1100.0000,100.0000,48.117300000,11.51"));
        assertEquals("Localization saved as Site.dc", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledEntryStartsNoTask() throws Exception {
        ValueState entry = elevationEntry(2);
        ((AlertDialog) entry.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "Site.dc").exists());
    }

    /** The elevation entry that the menu item opens for the source picked at position source. */
    private ValueState elevationEntry(int source) {
        shadowOf(screen).clickMenuItem(R.id.localization_elevation);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(source + 1, screen.elevationSource);
        return (ValueState) screen.getFragmentManager().findFragmentByTag("FloatEntry Dialog");
    }
}
