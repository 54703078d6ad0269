package app.tasks;

import android.os.Message;

import app.filelist.WeakTargetHandler;

import com.dratalia.view.ProgressInfoView;

import java.util.Iterator;
import java.util.Vector;

/**
 * The status line of running work, one for the app. A job shows a message under its own id and
 * clears it when done; the first job shown is the current one and its message is on every
 * registered ProgressInfoView, the others wait in tasks behind it. Changes reach the views on the
 * UI thread through a WeakTargetHandler: a TaskItem starts a task, null ends the current one.
 */
public final class TaskNotifier {
    /** Guards tasks and currentTask. */
    public static final Object lock = new Object();
    public static TaskNotifier instance;

    /** Every job with a message, the current one first. */
    public final Vector tasks = new Vector();
    /** The progress views, which register themselves. */
    public final Vector views = new Vector();
    public TaskItem currentTask;
    /** Shown on the views while no job runs. */
    public String title;
    public final WeakTargetHandler handler = new WeakTargetHandler(this);

    /** Makes the notifier on the UI thread when the main screen starts. */
    public static void start() {
        getInstance();
    }

    public static synchronized TaskNotifier getInstance() {
        if (instance == null) {
            instance = new TaskNotifier();
        }
        return instance;
    }

    /** Wakes threads that wait on lock for the background jobs to be ready. */
    public static void notifyReady() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /** Shows message under id; a job's newer message replaces its older one. */
    public void showMessage(String id, String message) {
        synchronized (lock) {
            TaskItem item = find(id);
            if (item == null) {
                item = new TaskItem(id, message);
                tasks.add(item);
            } else {
                item.name = message;
            }
            if (currentTask == null || currentTask == item) {
                currentTask = item;
                send(item);
            }
        }
    }

    /** Removes the message of id; if it was current, the next waiting one follows. */
    public void clearMessage(String id) {
        synchronized (lock) {
            TaskItem item = find(id);
            if (item != null) {
                tasks.remove(item);
                if (item == currentTask) {
                    send(null);
                }
            }
        }
    }

    /** Shows message under id for the given time. */
    public void showTimedStatus(long millis, final String id, String message) {
        showMessage(id, message);
        final TaskItem item;
        synchronized (lock) {
            item = find(id);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (find(id) != item) {
                        return;
                    }
                }
                clearMessage(id);
            }
        }, millis);
    }

    public void post(String id, String message) {
        showMessage(id, message);
    }

    public void show(String id, String message) {
        showMessage(id, message);
    }

    public void log(String id, String message) {
        showMessage(id, message);
    }

    public void showStatus(String id, String message) {
        showMessage(id, message);
    }

    public void cancel(String id) {
        clearMessage(id);
    }

    public void dismiss(String id) {
        clearMessage(id);
    }

    public void finish(String id) {
        clearMessage(id);
    }

    public void clearStatus(String id) {
        clearMessage(id);
    }

    /** On the UI thread, after the current job ended: the next waiting job becomes current. */
    public void finishCurrentTask() {
        currentTask = tasks.isEmpty() ? null : (TaskItem) tasks.get(0);
        send(currentTask);
    }

    /** Shows item on the views. */
    public void showTask(TaskItem item) {
        send(item);
    }

    /** Turns the views' indicators off when no job runs. */
    public void clearProgress() {
        send(null);
    }

    /** Shows the title on the views while no job runs. */
    public void update(Object changed) {
        synchronized (lock) {
            if (currentTask != null || title == null) {
                return;
            }
            Iterator iterator = views.iterator();
            while (iterator.hasNext()) {
                Message message = new Message();
                message.arg1 = 2;
                message.obj = title;
                ((ProgressInfoView) iterator.next()).progressListener.sendMessage(message);
            }
        }
    }

    public void notifyChanged(Object changed) {
        update(changed);
    }

    private TaskItem find(String id) {
        for (Object task : tasks) {
            if (((TaskItem) task).id.equals(id)) {
                return (TaskItem) task;
            }
        }
        return null;
    }

    private void send(TaskItem item) {
        handler.sendMessage(handler.obtainMessage(0, item));
    }
}
