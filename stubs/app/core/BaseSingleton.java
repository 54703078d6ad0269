// Stands in for the architecture-components task executor base class (TaskExecutor) that app.concurrent.SingletonExecutor extends.
package app.core;

/**
 * Base of the process-wide task executor.
 */
public abstract class BaseSingleton {
}
