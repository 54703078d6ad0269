package com.dratalia.access.service;

import app.deferred.DeferredJob;
import app.deferred.DeferredOperationManager;
import app.deferred.JobDatabaseHelper;
import app.deferred.JobListener;
import app.filelist.WeakTargetHandler;
import app.project.ProjectManager;
import support.NotificationBuilder;
import app.support.TaggedHolder;
import app.ui.AppEventReceiver;

import app.deferred.DeferredUploader;

import firebase.sessions.JobStore;

import app.tracking.TrackMapper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * Background service that turns start intents into deferred upload jobs and reports their progress
 * and failures as notifications and broadcasts.
 */
public class AccessService extends Service implements JobListener {
	public DeferredOperationManager uploader;
	public AppEventReceiver networkReciever;
	public final WeakTargetHandler handler = new WeakTargetHandler(this);
	public int notificationID;

	public String activityName = "";
	
	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public final void onCreate() {
		ProjectManager.getInstance(this);
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.networkReciever = new AppEventReceiver(this, 3, false);
		registerReceiver(networkReciever, intentFilter);
	}

	@Override
	public final void onDestroy() {
		unregisterReceiver(networkReciever);
	}

	@Override
	public final void onStart(Intent intent, int startId) {
		handleIntent(intent);
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		handleIntent(intent);
		return Service.START_NOT_STICKY;
	}

	public final void handleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			String method = extras.getString("com.dratalia.access.service.method");

			// some things need initialization
			if (this.uploader == null) {

				this.activityName = intent.getExtras().getString("com.dratalia.access.activity.name");

				String appname = intent.getExtras().getString( "com.dratalia.access.app.name");
				String primaryHost = intent.getExtras().getString("com.dratalia.access.service.primary.host");
				String secondaryHost = intent.getExtras().getString("com.dratalia.access.service.secondary.host");

				if (primaryHost != null && secondaryHost != null) {

					// The manager and factory are process-wide singletons, so a restarted service
					// reuses them and only reattaches itself as listener.
					if (DeferredUploader.instance == null) {
						File dirFile = new File(getFilesDir(), "DeferredOperations");
							
						if (DeferredOperationManager.instance == null) {
							DeferredOperationManager.instance = new DeferredOperationManager(this, appname, dirFile, this);
						}
						DeferredOperationManager manager = DeferredOperationManager.instance;

						manager.accessService = this;
						manager.primaryHost = primaryHost;
						manager.secondaryHost = secondaryHost;

						//store host infor in factory
						if (DeferredUploader.instance == null) {
							DeferredUploader.instance = new DeferredUploader(this, appname);
						}
						DeferredUploader factory = DeferredUploader.instance;
						factory.manager = manager;
						factory.primaryHost = primaryHost;
						factory.primaryPort = 34015;
						manager.primaryHost = primaryHost;
						factory.secondaryHost = secondaryHost;
						factory.secondaryPort = 34015;
						
						manager.sendCommand(secondaryHost);
					}
					
					// Reads the manager back through the factory so the service and factory share
					// the same instance even when the factory existed before this service.
					this.uploader = (DeferredOperationManager) DeferredUploader.instance.getManager();
					this.uploader.addListener(this);
				}
			}

			if (method != null) {
				if (method.equals("Start")) {
					this.uploader.connect();
				} else if (method.equals("Upload")) {
					String descriptor = intent.getStringExtra("com.dratalia.access.service.type");
					String username = intent.getStringExtra("com.dratalia.access.service.userid");
					String password = intent.getStringExtra("com.dratalia.access.service.token");
					long when = intent.getLongExtra("com.dratalia.access.service.when", 0);
					int tag = intent.getIntExtra("com.dratalia.access.service.id", 0);
					String path = intent.getStringExtra("com.dratalia.access.service.path");
					// The path extra must be present, since File rejects a null path.
					File file = new File(path);
					String arg1 = intent.getStringExtra("com.dratalia.access.service.arg1");
					// Missing optional arguments become empty strings so the job mapper never
					// receives null.
					if (arg1 == null) {
						arg1 = "";
					}
					String arg2 = intent.getStringExtra("com.dratalia.access.service.arg2");
					if (arg2 == null) {
						arg2 = "";
					}
					String arg3 = intent.getStringExtra("com.dratalia.access.service.arg3");
					if (arg3 == null) {
						arg3 = "";
					}

					DeferredJob job = TrackMapper.create(descriptor, 
																	username,
																	password,
																	tag,
																	when,
																	file,
																	arg1,
																	arg2,
																	arg3);

					this.uploader.saveJob(job);
					// Reports zero progress right away so a notification and broadcast appear
					// before the connection starts.
					onProgress(job, 0.0);
					this.uploader.accessService = this;																
					// A run that ended meanwhile (the manager's first, with no job yet) detached
					// this service: it listens again for the job it queued.
					this.uploader.addListener(this);
					this.uploader.connect();

				} else if (method
						.equals("com.dratalia.access.service.deleteNotification")) {
					Bundle extrasbundle = intent.getExtras();
					
					if(extrasbundle != null){
						 ArrayList<Integer> notDone = extrasbundle.getIntegerArrayList("com.dratalia.access.service.notificationList");
						 if(notDone != null){
							 JobStore store = new JobStore(this);
							 SQLiteOpenHelper helper = (JobDatabaseHelper) store.helper;
							 store.database = helper.getWritableDatabase();
							 
							 ArrayList<DeferredJob> currentJobs = store.queryJobs("status = ?", (String[]) store.sentStatus);
							 // Marks each listed job whose type matches as paused, so it is left
							 // out of the next completion summary; each id pauses at most one job.
							 for(Integer job : notDone){
								 for(DeferredJob currentJob : currentJobs){
									 int jobNumber = job.intValue();
									 if(jobNumber == currentJob.type){
										 currentJob.paused = true;
										 store.updateJob(currentJob);
										 break;
									 }
								 }
							 }
							 
							 // The store here is opened just for this request, so its database is
							 // closed once the updates are done.
							 helper.close();
						 }
					}
				}
			}
		}
	}

	@Override
	public final void onProgress(DeferredJob job, double progress) {
		if (job != null) {
			long code = job.type;		
			// Maps a job id to a notification id at or above 1000, e.g. job id 5 gives 1005, so it
			// never collides with the fixed id 1 used for the completion summary.
			int notificationID = (int) ((code % Integer.MAX_VALUE) + 1000);
			Intent intent = new Intent("com.dratalia.access.service.update");
			Bundle extras = new Bundle();
			extras.putLong("com.dratalia.access.service.update.when", code);
			// The percentage extra carries the job's attempts value, not the progress argument.
			extras.putDouble("com.dratalia.access.service.update.percentage", job.attempts);
			intent.putExtras(extras);
			sendBroadcast(intent);
			
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Status 3 shows a per-job progress notification; status 4 builds one grouped
			// completion notification.
			if (job.status == 3 && job.isResumable()) {
				NotificationBuilder builder = new NotificationBuilder(this, "Uploading");
				builder.notification.icon = R.drawable.stat_notify_upload;
				builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.notification_title));
				builder.contentText = NotificationBuilder.limitLength(job.getFileName());
				builder.progressMax = 100;
				// Progress is truncated to a whole percent against a maximum of 100.
				builder.progress = (int) progress;
				manager.notify(notificationID, builder.build());

				// Remembers the last progress notification so it can be cancelled once jobs
				// complete.
				this.notificationID = notificationID;
			} else if (job.status == 4 && job.isResumable()) {
			
				JobStore store = this.uploader.jobStore;
				ArrayList<DeferredJob> currentFiles = store.queryJobs("status = ?", (String[]) store.sentStatus);

				ArrayList<Integer> completedJobs = new ArrayList<Integer>();
				StringBuilder fileNames = new StringBuilder();

				for (DeferredJob key : currentFiles) {
					// Each unpaused resumable job is listed once and then paused, so later
					// completions do not list it again.
					if (!key.paused && key.isResumable()) {
						//list file names
						fileNames.append("   ").append(key.getFileName()).append("\n");
						completedJobs.add(Integer.valueOf(key.type));
						key.paused = true;
						this.uploader.jobStore.updateJob(key);
						this.uploader.notifyProgress(key, key.attempts);
					}
					
					// Cancels the remembered progress notification when this job owns it.
					if(notificationID == this.notificationID){
						manager.cancel(this.notificationID);
					}
				}
				
				

				Intent deleteIntent = new Intent(this.getApplicationContext(), AccessService.class);
				deleteIntent.setAction(AccessService.class.getName());
				Bundle dextras = new Bundle();
				dextras.putString("com.dratalia.access.service.method", "com.dratalia.access.service.deleteNotification");
				dextras.putIntegerArrayList("com.dratalia.access.service.notificationList", completedJobs);
				deleteIntent.putExtras(dextras);
			

				// FLAG_UPDATE_CURRENT replaces the extras of any earlier delete intent, so the
				// latest list of completed jobs is sent.
				PendingIntent pendingIntent = PendingIntent.getService(this.getApplicationContext(), 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationBuilder builderCompleted = new NotificationBuilder(this, "Upload Complete");
				builderCompleted.notification.icon = R.drawable.stat_notify_upload;
				builderCompleted.contentTitle = NotificationBuilder.limitLength(getString(R.string.notification_group_header));
				builderCompleted.notification.deleteIntent = pendingIntent;
				TaggedHolder style = new TaggedHolder(builderCompleted);
				style.bigText = NotificationBuilder.limitLength(fileNames.toString());
				NotificationBuilder styled = (NotificationBuilder) style.builder;

				// All completions share id 1, so each new summary replaces the previous one.
				manager.notify(1, styled != null ? styled.build() : null);
			}
		}
	}

	@Override
	public final void onError(DeferredJob job, Exception e) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Failures are shown only for resumable jobs.
		if(job.isResumable()){
			long code = job.type;			
			int notificationID = (int) ((code % Integer.MAX_VALUE) + 1000);

			try {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClassName(this.getApplicationContext(), this.activityName);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				Bundle extras = new Bundle();
				extras.putLong("com.dratalia.access.service.job_fail", job.type);
				intent.putExtras(extras);
				
				// Request code is the notification id, giving each failed job its own pending
				// intent.
				PendingIntent pIntent = PendingIntent.getActivity(this.getApplicationContext(), notificationID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

	
				NotificationBuilder builder = new NotificationBuilder(this, "Uploading");
				builder.notification.icon = R.drawable.smc_icon;
				builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.notification_title));
				builder.contentText = NotificationBuilder.limitLength(getString(R.string.notification_failed_text));
				builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
				if(pIntent != null){
					builder.contentIntent = pIntent;//goes back to application on failed intent
				}
				
				String content = "Upload failed\n" + job.getFileName() + "\n" + e.getMessage();
				TaggedHolder style = new TaggedHolder(builder);
				style.bigText = NotificationBuilder.limitLength(content);
				NotificationBuilder styled = (NotificationBuilder) style.builder;
				manager.notify(notificationID, styled != null ? styled.build() : null);
				
				this.notificationID = notificationID;
			} catch (Exception err) {
				// Any failure while building the notification is logged and otherwise ignored.
				Log.e("com.dratalia.access.service.AccessService", "Error with notification to: " + this.activityName, err);
			}        
		}
	}

	/**
	 * Detaches from the manager and signals the handler with an empty message 0.
	 */
	public final void stopOperations() {
		if (this.uploader != null) {
			this.uploader.removeListener(this);
		}
		handler.sendEmptyMessage(0);
	}
	

	
}
