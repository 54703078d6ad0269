/*
 * Callback contract whose one method receives a single untyped value.
 */
package app.util;

public interface Callback {
    void call(Object value);
}
