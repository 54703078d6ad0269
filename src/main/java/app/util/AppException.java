/*
 * Unchecked exception that carries only a message string.
 */
package app.util;

public final class AppException extends RuntimeException {
    public AppException(String str) {
        super(str);
    }
}
