package app.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.elevation.MapPointFragmentTest;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.survey3.SurveyActivity;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's crash reporter writes an uncaught crash with the open project's keys into the project root
 * picked at an earlier start, also when another app opened the job; the next start reads it. The test has a sandbox
 * of its own (app.util instrumented), so that CrashRecorder fixes its crash file at this start, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.util")
public class CrashReporterTest {
    private static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ASmartDirt");
    private final Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(installed);
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
        DocumentUris.rootUri = null;
    }

    @Test
    public void uncaughtCrashIsWrittenWithItsKeysInThePickedRootAndReadOnTheNextStart() throws Exception {
        // the tree picked at an earlier start; the app starts again, without the launcher
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().takePersistableUriPermission(TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        app.onCreate();
        // the platform's handler, which the reporter hands the crash on to
        Throwable[] handed = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handed[0] = throwable);
        MapPointFragmentTest.open("North pad");
        IllegalStateException crash = new IllegalStateException("boom");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handed[0]);
        File written = new File(Environment.getExternalStorageDirectory(), "SmartDirt/Projects/crash.log");
        assertTrue(written.isFile());
        SmartDirtActivity next = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        String previous = ((CrashReporter) next.crashHelper).previousCrash;
        assertTrue(previous, previous.contains("com.dratalia.crash.project_file=North pad.adf"));
        assertTrue(previous, previous.contains("java.lang.IllegalStateException: boom"));
        assertFalse(written.exists());
    }
}
