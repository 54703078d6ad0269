/*
 * A progress panel with a message line and a bar, which joins the shared TaskNotifier's list of
 * views. It registers in the constructor and again each time it is attached, and a contains check
 * keeps it in the list only once. It removes itself on detach. Every access to the notifier's view
 * list is synchronized on the notifier object itself.
 */
package com.dratalia.view;

import app.filelist.WeakTargetHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.tasks.TaskItem;
import app.tasks.TaskNotifier;

public class ProgressInfoView extends LinearLayout {

    public final TextView messageText;
    public final ProgressBar progressBar;

    public final WeakTargetHandler progressListener = new WeakTargetHandler(this);

    public ProgressInfoView(Context context, AttributeSet attrs) {
        super (context,attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_info, this);

        messageText=(TextView)findViewById(R.id.taskMessage);
        progressBar=(ProgressBar)findViewById(R.id.statusBar);

        // register this notifier
        TaskNotifier noti = TaskNotifier.getInstance();
        synchronized (noti) {
            if (!noti.views.contains(this)) {
                noti.views.add(this);

                // Determine if there are tasks currently running
                if (noti.tasks.size() > 0) {
                    // Only on first registration does the view ask the notifier to show the first
                    // queued task, or to clear progress when no task is queued.
                    noti.showTask ((TaskItem) noti.tasks.get(0));
                }
                else {
                    noti.clearProgress();
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TaskNotifier noti = TaskNotifier.getInstance();
        synchronized (noti) {
            // Re-adding on attach lets a view that was detached and then shown again rejoin the
            // list without repeating the startup task check.
            if (!noti.views.contains(this)) {
                noti.views.add(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TaskNotifier noti = TaskNotifier.getInstance();
        synchronized (noti) {
            noti.views.remove(this);
        }
        super.onDetachedFromWindow();
    }

}
