/*
 * Runs an asset build for one design project on a background thread and blocks that thread until
 * the build finishes. doInBackground takes the project from its first parameter and resets the
 * counters from the files list. It then hands sourcePath, targetPath and a DataFlow callback that
 * holds a latch to assetBuilder.createAsset. Progress text arrives through write and goes through
 * publishProgress to onProgressUpdate, which shows it in the shared TaskNotifier under the
 * HXDRBUILDASSET key and on the view's progress bar. The caller must set files, assetBuilder, both
 * paths and view before execution.
 */
package app.maptasks;

import app.flow.DataFlow;

import android.content.Context;
import android.util.Log;

import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.view.FlightProcessingView;

import app.design.DesignProjectController;
import app.graphql.GraphqlClient;
import app.tasks.TaskNotifier;
import app.util.ProgressListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class HxdrAssetTask extends BackgroundTask implements ProgressListener {
	public static final int UNSET = 0;
	public GraphqlClient assetBuilder;
	public String sourcePath;
	public String targetPath;
	public int completed;
	public int errors;
	public int total;
	/** Images sent so far, shown as the progress. */
	public int progressCount;
	public ArrayList files;
	public final WeakReference contextRef;
	public DesignProjectController project;
	public final TaskNotifier progress;
	public FlightProcessingView view;

	public HxdrAssetTask(SmartDirtActivity view) {
		super(103);
		this.contextRef = new WeakReference<Context>((Context)view);
		this.progress = TaskNotifier.getInstance();
	}

	public static void publish(HxdrAssetTask task, Object[] values) {
		task.publishProgress(values);
	}

	@Override
	public final void write(String progressString) {
		this.publishProgress(new String[]{progressString});
	}

	@Override
	public final Object doInBackground(Object[] params) {
		DesignProjectController[] projects = (DesignProjectController[])params;
		TaskNotifier taskNotifier = this.progress;
		// The latch starts at one, so the await below blocks until it is counted down. When
		// createAsset starts without error, only the callback, which receives the latch, can do
		// that.
		CountDownLatch countDownLatch = new CountDownLatch(1);
		try {
			this.project = projects[0];
			// If the context has been collected, get() returns null here and the resulting
			// exception lands in the catch, where it is stored in error.
			taskNotifier.show("HXDRBUILDASSET", ((Context)this.contextRef.get()).getString(2131755081));
			this.total = this.files.size();
			this.completed = 0;
			this.errors = 0;
			DataFlow callback = new DataFlow(this, countDownLatch, 25, false);
			this.assetBuilder.createAsset(this.sourcePath, this.targetPath, callback);
		}
		catch (Throwable throwable) {
			this.error = throwable;
			Log.e("t1.c", "Error building the asset", throwable);
			// do not wait below for an upload that failed to start
			countDownLatch.countDown();
		}
		finally {
			if (this.project != null) {
				this.project.errorListener = null;
			}
			taskNotifier.dismiss("HXDRBUILDASSET");
		}
		try {
			// An interruption is only logged, and the method then returns the project as if the
			// wait had ended normally.
			countDownLatch.await();
		}
		catch (InterruptedException interruptedException) {
			Log.e("t1.c", "Interrupted while waiting for upload completion", interruptedException);
		}
		return this.project;
	}

	@Override
	public final void onPostExecute(Object object) {
		super.onPostExecute((DesignProjectController)object);
		this.progress.dismiss("HXDRBUILDASSET");
	}

	@Override
	public final void onPreExecute() {
	}

	@Override
	public final void onProgressUpdate(Object[] values) {
		String[] strings = (String[])values;
		String message = "Asset: " + strings[0];
		this.progress.show("HXDRBUILDASSET", message);
		FlightProcessingView view = this.view;
		// The progress string must be a decimal integer, because any other text makes parseInt
		// throw.
		view.progressBar.setProgress(Integer.parseInt(strings[0]));
	}
}
