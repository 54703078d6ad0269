package app.tracking;

import android.util.Log;

import app.state.CrashHelper;
import app.util.CrashRecorder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The app's crash reporter, installed as the default uncaught-exception handler by
 * SurveyActivity.initAppState. Its CrashRecorder keeps the com.dratalia.crash.* keys and the
 * reported exceptions; an uncaught exception is written with the keys to the crash file
 * (CrashRecorder.LOGFILE) before the previous handler runs. attach() reads a crash file that an
 * earlier run left into previousCrash and removes it.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler, CrashHelper {
    public final CrashRecorder recorder;
    public Object owner;
    /** The crash file of an earlier run, as text; null when there was none. */
    public String previousCrash;

    public CrashReporter(Thread.UncaughtExceptionHandler defaultHandler) {
        this.recorder = new CrashRecorder(defaultHandler);
    }

    @Override
    public void putValue(String key, String value) {
        recorder.putAttribute(key, value);
    }

    @Override
    public void report(Throwable throwable) {
        Log.w("CrashReporter", "Reported", throwable);
        recorder.recordThrowable(throwable);
    }

    @Override
    public void attach(Object owner) {
        this.owner = owner;
        File file = CrashRecorder.LOGFILE;
        if (!file.isFile()) {
            return;
        }
        try {
            previousCrash = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Log.w("CrashReporter", "Crash of an earlier run:\n" + previousCrash);
        } catch (IOException e) {
            Log.e("CrashReporter", "Error reading " + file, e);
        }
        file.delete();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File file = CrashRecorder.LOGFILE;
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("thread=" + thread.getName());
            for (Object entry : recorder.attributes.entrySet()) {
                out.println(((Map.Entry) entry).getKey() + "=" + ((Map.Entry) entry).getValue());
            }
            for (Object reported : recorder.exceptions) {
                out.println("reported: " + reported);
            }
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.e("CrashReporter", "Error writing " + file, e);
        }
        if (recorder.defaultHandler != null) {
            recorder.uncaughtException(thread, throwable);
        }
    }
}
