// Stands in for the architecture-components disk-I/O thread factory used by app.concurrent.SingletonExecutor.
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of a worker pool, numbered in the order they are made.
 */
public final class PoolThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "pool_thread_" + count.getAndIncrement());
    }
}
