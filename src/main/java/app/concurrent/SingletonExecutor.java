/*
 * Keeps one shared SingletonExecutor behind getInstance, created lazily with double-checked
 * locking on the class object. Concurrent first callers therefore create only one instance.
 */
package app.concurrent;

import app.core.BaseSingleton;
import app.threads.PoolThreadFactory;

import java.util.concurrent.Executors;

public final class SingletonExecutor extends BaseSingleton {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed instance, not
     * a partly initialised one.
     */
    public static volatile SingletonExecutor instance;
    public final Object lock;

    public static SingletonExecutor getInstance() {
        // Fast path with no locking: the field is read once into a local, so the null check and
        // the return use the same value.
        SingletonExecutor current = instance;
        if (current != null) {
            return current;
        }
        synchronized (SingletonExecutor.class) {
            // Re-read under the lock, because another thread may have created the instance between
            // the first check and entering this block.
            SingletonExecutor existing = instance;
            if (existing == null) {
                // Mode 0 takes the default branch, so the shared instance's lock is itself a mode
                // 1 instance.
                SingletonExecutor created = new SingletonExecutor(0);
                instance = created;
                return created;
            }
            return existing;
        }
    }

    // Mode 1 builds the lock object and a thread pool; any other mode nests a mode 1 instance as the lock.
    public SingletonExecutor(int mode) {
        super();
        switch (mode) {
            case 1:
                lock = new Object();
                Executors.newFixedThreadPool(4, new PoolThreadFactory());
                return;
            default:
                lock = new SingletonExecutor(1);
                return;
        }
    }
}
