// Stands in for Google Play services' Task (library code under a changed name).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** The result of work that completes once, with continuations run after it. */
public class Task {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> continuations = new ArrayList<>();
    private Object result;
    private Exception exception;

    /** A task already complete with the result. */
    public static Task forResult(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        List<Runnable> waiting;
        synchronized (this) {
            if (isComplete()) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            done.countDown();
            waiting = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable continuation : waiting) {
            continuation.run();
        }
    }

    public boolean isComplete() {
        return done.getCount() == 0;
    }

    public synchronized boolean isSuccessful() {
        return isComplete() && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** A task completed by the callback run on the executor once this one completes. */
    public Task continueWith(Executor executor, firebase.sessions.TaskCallback callback) {
        Task next = new Task();
        Runnable step = () -> executor.execute(() -> {
            try {
                next.setResult(callback.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        synchronized (this) {
            if (!isComplete()) {
                continuations.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }

    /** Waits for completion; false when the time ran out. */
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }
}
