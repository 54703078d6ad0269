package com.dratalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import access.ops.AccessManager;
import app.project.DocumentUris;

import com.dratalia.activity.license.TabbedLicenseActivity;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start as the launcher runs it: PermissionsActivity asks for a document tree and the
 * permissions, then opens the main screen named in its meta-data; prints what that screen shows.
 * Without a login the licence check finds no key and opens the licence screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ASmartDirt");

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        AccessManager.instance = null; // no login left over from another test
        Application app = RuntimeEnvironment.getApplication();
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);

        ActivityController<PermissionsActivity> launcher = Robolectric.buildActivity(PermissionsActivity.class).setup();
        // By its title: a task another test left running may still post its error dialog here.
        CharSequence title = app.getText(com.dratalia.smartdirt.R.string.permissions_required_title);
        AlertDialog grant = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && title.equals(shadowOf((AlertDialog) d).getTitle())).findFirst().get();
        System.out.println("launcher: " + shadowOf(grant).getTitle());
        grant.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(launcher.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(launcher.get()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(TREE));
        File granted = new File(Environment.getExternalStorageDirectory(), "SmartDirt");
        assertEquals(new File(granted, "Projects"), DocumentUris.getRootDir());
        assertEquals(new File(granted, ".SmartDirt"), DocumentUris.getDataDirectory());

        Intent main = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(SmartDirtActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());

        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class, main).setup().get();
        assertNotNull(screen.glView);
        System.out.println("main screen: " + screen.getTitle());
        print(screen.getWindow().getDecorView(), "  ");
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        System.out.println("then starts: " + next.getComponent().getClassName());
        assertEquals(TabbedLicenseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The tree picked at the first start is kept: the next start asks nothing and works in it. */
    @Test
    public void nextStartKeepsThePickedFolder() throws Exception {
        launcherOpensTheMainScreen();
        DocumentUris.rootUri = null; // a new process
        ActivityController<PermissionsActivity> launcher = Robolectric.buildActivity(PermissionsActivity.class).setup();
        assertEquals(TREE, DocumentUris.rootUri);
        assertEquals(SmartDirtActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void forgetTheTree() {
        DocumentUris.rootUri = null;
    }

    /** Prints the visible views of the screen with their texts, one per line, indented by depth. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generated) {
                id = " #" + view.getId();
            }
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
