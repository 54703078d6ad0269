package app.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.util.CrashRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void uncaughtCrashIsWrittenWithItsKeysAndReadOnTheNextStart() {
        // Background tasks of earlier tests' hand-made projects may still fail now; the main screens' reporters
        // would write those crashes to the same crash file.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> { });
        try {
            crashIsWrittenAndRead();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }

    private void crashIsWrittenAndRead() {
        Throwable[] handed = new Throwable[1];
        CrashReporter reporter = new CrashReporter((thread, throwable) -> handed[0] = throwable);
        reporter.putValue("com.dratalia.crash.project", "North pad");
        reporter.report(new IllegalArgumentException("bad grid"));
        IllegalStateException crash = new IllegalStateException("boom");

        reporter.uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handed[0]);
        CrashReporter next = new CrashReporter(null);
        next.attach(null);
        assertTrue(next.previousCrash.contains("com.dratalia.crash.project=North pad"));
        assertTrue(next.previousCrash.contains("bad grid"));
        assertTrue(next.previousCrash.contains("java.lang.IllegalStateException: boom"));
        assertFalse(CrashRecorder.LOGFILE.exists());
    }
}
