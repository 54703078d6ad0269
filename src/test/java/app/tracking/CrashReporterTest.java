package app.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.elevation.MapPointFragmentTest;
import app.project.ProjectManager;
import app.survey3.SurveyActivity;
import app.util.CrashRecorder;
import com.dratalia.smartdirt.SmartDirtActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J28: the main screen's crash reporter writes an uncaught crash with the open project's keys; the next start reads it. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private final Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(installed);
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
    }

    @Test
    public void uncaughtCrashIsWrittenWithItsKeysAndReadOnTheNextStart() throws Exception {
        // the platform's handler, which the reporter hands the crash on to
        Throwable[] handed = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handed[0] = throwable);
        MapPointFragmentTest.open("North pad");
        IllegalStateException crash = new IllegalStateException("boom");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handed[0]);
        SmartDirtActivity next = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        String previous = ((CrashReporter) next.crashHelper).previousCrash;
        assertTrue(previous, previous.contains("com.dratalia.crash.project_file=North pad.adf"));
        assertTrue(previous, previous.contains("java.lang.IllegalStateException: boom"));
        assertFalse(CrashRecorder.LOGFILE.exists());
    }
}
