// Stands in for the crash reporter's uncaught-exception handler type (library code under a changed name).
package crashes;

/** The handler installed for uncaught exceptions, handed to the report job. */
public interface UncaughtHandler extends Thread.UncaughtExceptionHandler {
}
