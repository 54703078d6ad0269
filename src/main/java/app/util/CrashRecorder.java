/*
 * Collects throwables in a Vector and named string values or counters in a HashMap, and hands
 * every uncaught exception straight to the handler given at construction. The recorded data is
 * only stored here, and event notes are dropped.
 */
package app.util;

import app.project.DocumentUris;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

public final class CrashRecorder implements Thread.UncaughtExceptionHandler, logging.CrashLogger {
    public static final int DEFAULT_LEVEL = 0;
    public static final File LOGFILE = new File(DocumentUris.getRootDir(), "crash.log");
    public final HashMap attributes;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final Vector exceptions;

    public CrashRecorder(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        this.attributes = new HashMap();
        this.exceptions = new Vector();
    }

    @Override
    public final void recordThrowable(Throwable throwable) {
        this.exceptions.add(throwable);
    }

    @Override
    public final void putAttribute(String str, String str2) {
        this.attributes.put(str, str2);
    }

    @Override
    public final void incrementCounter(String str) {
        // Counter and attribute keys share one map. An absent key starts at 1 and an existing
        // count rises by one, so 2 becomes 3. A key that holds a String from putAttribute fails
        // the Integer cast.
        Integer num = (Integer) this.attributes.get(str);
        if (num == null) {
            this.attributes.put(str, 1);
        } else {
            this.attributes.put(str, Integer.valueOf(num.intValue() + 1));
        }
    }

    @Override
    public final void noteEvent(String str) {
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        this.defaultHandler.uncaughtException(thread, th);
    }
}
