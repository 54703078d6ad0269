package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import app.dialogs.EditTextDialog;
import app.ui.BaseActivity;
import dialog.FloatEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    private static AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogButtonsReachTheListenerAsTrueAndFalse() {
        List<Boolean> results = new ArrayList<>();
        ConfirmDialog login = ConfirmDialog.newInstance("Login", "Login required", true);
        login.listener = (StatusCallback) results::add;
        login.show(activity.getSupportFragmentManager(), null);
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);

        ConfirmDialog change = ConfirmDialog.newInstance("Confirm", "Confirm elevation change of 1.500", "Accept", "Cancel");
        change.listener = results::add;
        change.r0(activity.getSupportFragmentManager(), "Confirm");
        AlertDialog shown = shownDialog();
        assertEquals("Accept", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(shown, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(List.of(true, false), results);
        assertFalse(shown.isShowing());
    }

    @Test
    public void floatEntryRefusesAnEmptyEntryAndTakesANumber() {
        FloatEntry entry = new FloatEntry();
        Bundle args = new Bundle();
        args.putString("com.dratalia.dialog.title", "Elevation");
        args.putString("com.dratalia.dialog.toptext", "Enter the elevation");
        args.putDouble("com.dratalia.dialog.floattext", 0);
        entry.l0(args);
        boolean[] dismissed = {false};
        entry.dismissHandler = d -> dismissed[0] = true;
        entry.r0(activity.getSupportFragmentManager(), "FloatEntry Dialog");
        AlertDialog shown = shownDialog();

        entry.valueField.setText("");
        click(shown, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown.isShowing());
        assertEquals("Enter a number", entry.valueField.getError().toString());
        assertTrue(entry.cancelled);

        entry.valueField.setText("-12.25");
        click(shown, DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown.isShowing());
        assertTrue(dismissed[0]);
        assertFalse(entry.cancelled);
        assertFalse(entry.zeroed);
        assertEquals(-12.25, entry.value, 0);
    }

    @Test
    public void valueStateClearButtonZeroesAndCancelLeavesItCancelled() {
        ValueState declination = new ValueState();
        Bundle args = new Bundle();
        args.putString("com.dratalia.dialog.title", "Value");
        args.putString("com.dratalia.dialog.okbtn", "Delete");
        args.putDouble("com.dratalia.dialog.floattext", 3.5);
        declination.setArguments(args);
        declination.listener = d -> { };
        declination.show(activity.getFragmentManager(), "FloatEntry Dialog");
        AlertDialog shown = shownDialog();
        assertEquals("3.5", declination.valueField.getText().toString());
        click(shown, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(declination.zeroed);
        assertFalse(declination.cancelled);

        ValueState other = new ValueState();
        other.setArguments(new Bundle());
        other.show(activity.getFragmentManager(), "FloatEntry Dialog");
        click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.cancelled);
    }

    @Test
    public void editTextDialogRefusesAnEmptyNameAndCancelLeavesNoName() {
        EditTextDialog edit = EditTextDialog.newInstance("Track", "", "first pass");
        List<String> names = new ArrayList<>();
        edit.dismissListener = d -> names.add(edit.name + "/" + edit.description);
        edit.show(activity.getFragmentManager(), "Edit Text");
        AlertDialog shown = shownDialog();
        click(shown, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown.isShowing());
        assertEquals("Enter a name", edit.nameField.getError().toString());
        edit.nameField.setText("Track 2");
        click(shown, DialogInterface.BUTTON_POSITIVE);

        EditTextDialog cancelled = EditTextDialog.newInstance("Photo", "IMG_1", null);
        cancelled.show(activity.getFragmentManager(), "Edit Text");
        click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);

        assertEquals(List.of("Track 2/first pass"), names);
        assertNull(cancelled.name);
    }

    @Test
    public void alertHelperShowsTheErrorOverTheResumedScreenFromAnotherThread() throws Exception {
        Thread uploader = new Thread(() -> AlertHelper.showMessage("Upload", "site.jpg could not be sent"));
        uploader.start();
        uploader.join();
        AlertDialog shown = shownDialog();
        assertEquals("site.jpg could not be sent", shadowOf(shown).getMessage().toString());
        assertTrue(activity.getFragmentManager().findFragmentByTag("Error") instanceof ErrorDialog);
    }
}
