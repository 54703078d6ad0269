package app.design;

import android.app.Application;
import android.os.AsyncTask;

import java.util.Hashtable;

import appinfo.AppInfo;
import firebase.sessions.JobStore;
import firebase.sessions.SessionInitializer;
import firebase.sessions.SessionSettings;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import loader.SessionLoader;
import settings.Settings;

import app.alignment.Binder;
import app.core.RendererHolder;
import app.project.DocumentUris;
import app.settings.AppSettings;
import app.state.SurveyState;

/**
 * The application: it holds the project shown on the main screen across activity restarts, the
 * main screen's saved view values, the running background task and the survey state.
 */
public class SmartSuiteApp extends Application {
    /** Project of the main screen. */
    public DesignProjectController project;
    /** Project handed to the alignment, elevation and flight screens. */
    public DesignProjectController activeProject;
    /** Key the Access server knows the app by: its package name. */
    public String appKey;
    /** Name shown for the app in upload notifications. */
    public String appName;
    /** View values the main screen saves on pause and restores on resume. */
    public Hashtable state = new Hashtable();
    /** Background task working on the project, or null. */
    public AsyncTask currentTask;
    public SurveyState dataModel;
    /** The language the app runs in, as the localization tasks name it. */
    public String locale;

    @Override
    public void onCreate() {
        super.onCreate();
        // The document tree picked at an earlier start, known before any screen: CrashRecorder
        // fixes its crash file in it when first used, also when another app opens a job.
        DocumentUris.getRootDir(this);
        appKey = getPackageName();
        appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        dataModel = new SurveyState(this);
        // The app-wide settings store, which the screens, panels and tasks read.
        Binder.settings = new AppSettings(this);
        RendererHolder.binder = Binder.settings;
        locale = getResources().getConfiguration().locale.toString();
        // This start's session, as the sessions library starts one with the app: the initializer
        // that its component store (JobStore type 0) builds reads the last session and stores the next.
        ((SessionInitializer) new JobStore(InstanceFactory.create(new AppInfo(this)), InstanceFactory.create(new Settings(true)),
                SessionLoader::new, () -> new SessionSettings(true), InstanceFactory.create(EmptyCoroutineContext.INSTANCE)).get()).start();
    }

    /** True when a project is loaded and no background task is working on it. */
    public boolean isReady() {
        return project != null && (currentTask == null || currentTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    public void setCurrentTask(AsyncTask task) {
        currentTask = task;
    }

    public void setActiveProject(DesignProjectController controller) {
        activeProject = controller;
    }
}
