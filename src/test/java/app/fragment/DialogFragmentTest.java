package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import app.license.ErrorDialogFragment;
import app.ui.BaseActivity;
import dialogs.ProgressDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentTest {

    private static AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressDialogShowsThroughTheActivityFragmentManagerAndReportsItsDismissal() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        boolean[] dismissed = {false};
        ProgressDialog2 dialog = ProgressDialog2.newInstance("Permissions", "Missing permissions");
        dialog.dismissListener = d -> dismissed[0] = true;
        dialog.show(activity.getSupportFragmentManager(), "OK");

        AlertDialog shown = shownDialog();
        assertSame(dialog, activity.getFragmentManager().findFragmentByTag("OK"));
        assertSame(shown, dialog.dialog);
        assertEquals("Missing permissions", shadowOf(shown).getMessage().toString());
        click(shown, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dismissed[0]);
        assertFalse(shown.isShowing());
        assertNull(activity.getFragmentManager().findFragmentByTag("OK"));
    }

    @Test
    public void confirmDialogTellsItsListenerWhichButtonClosedIt() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ProgressDialog2 dialog = ProgressDialog2.newConfirmDialog("Delete", "Delete the point?");
        boolean[] confirmedOnDismiss = {true};
        dialog.listener = d -> confirmedOnDismiss[0] = dialog.confirmed;
        dialog.r0(activity.getSupportFragmentManager(), "YesNo Dialog");

        click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(confirmedOnDismiss[0]);
    }

    @Test
    public void errorDialogShowsUnderItsOwnTagAndClosesOnOk() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ErrorDialogFragment error = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", "Licence");
        args.putString("msg", "<b>No</b> licence");
        error.setArguments(args);
        error.show(activity.getSupportFragmentManager(), "ignored");

        AlertDialog shown = shownDialog();
        assertSame(error, activity.getFragmentManager().findFragmentByTag("Error dialog"));
        assertEquals("No licence", shadowOf(shown).getMessage().toString());
        click(shown, DialogInterface.BUTTON_POSITIVE);
        assertNull(activity.getFragmentManager().findFragmentByTag("Error dialog"));
    }
}
