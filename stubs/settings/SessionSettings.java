// Stands in for the background dispatcher that firebase-sessions' dependency holder injects, under the used name.
package settings;

/** The coroutine context background work of the sessions store runs in. */
public interface SessionSettings extends kotlin.coroutines.CoroutineContext {
}
