/*
 * Receiver for progress text, handed one string per write call.
 */
package app.util;

public interface ProgressListener {
    void write(String str);
}
