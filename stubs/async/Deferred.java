// Stands in for kotlinx.coroutines' Deferred under the used name.
package async;

/** A coroutine job with a result. */
public interface Deferred extends kotlinx.coroutines.Deferred<Object> {
}
