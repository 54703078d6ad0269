package app.survey3;

import app.filelist.WeakTargetHandler;

import app.dialogs.ProgressDialog2;
import app.dialogs.SurfaceSelectionDialog;
import app.dialogs.SurfaceSelectionListener;

import H3.R1_2;
import H3.v1_2;

import app.geometry.BoundingBox;
import app.geometry.Contour;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.GeometryItem;
import app.geometry.Grid;
import app.geometry.Isopach;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;

import app.render.DrawContext;
import app.render.PovShapeParser;
import app.render.RenderUtils;

import app.render.gl.MeshRenderer;

import app.project.DocumentUris;
import app.project.ProjectManager;

import app.database.SqlTableHelper;

import app.project.ProjectEntry;

import app.model.SiteLicense;

import app.licensing.LicenseManager;

import app.state.CrashHelper;
import app.project.ProjectState;

import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.Feature;

import app.licensing.ServerConnection;

import app.deferred.DeferredUploader;
import app.deferred.JobService;

import access.ops.AccessManager;
import access.ops.AccessOperation;
import access.ops.AsyncAccessTask;
import access.ops.CloseConnectionOp;

import app.tracking.CrashReporter;
import app.util.CategoryResolver;
import app.util.ErrorFormatter;
import app.progress.ProgressTask;
import app.util.TrackingController;

import app.design.ChangeListener;
import app.design.DesignProjectController;
import app.design.ExecutionMode;
import app.design.SmartSuiteApp;

import app.maptasks.BackgroundTask;
import app.maptasks.FileLoadTask;
import app.maptasks.LoadTask;
import app.maptasks.ProjectSurfaceTask;
import app.maptasks.ProjectionTask;
import app.maptasks.SurfaceBuildTask;
import app.maptasks.TaskListener;

import layers.LayerManager;

import app.alignment.Binder;

import app.settings.AppSettings;

import app.ui.tree.CheckItem;
import app.ui.tree.GridEditItem;
import app.ui.tree.RadioItem;
import app.ui.tree.TreeAdapter;
import app.ui.tree.TreeItem;

import app.panels.AutoPanListener;
import app.panels.DragHandler;
import app.panels.SlidingPanel;

import app.overlay.GlOverlay;
import app.tasks.TaskNotifier;

import app.update.UpdateChecker;

import app.access.AccessCallback;
import app.access.GpsSetupActivity;
import app.access.ReleaseCancelListener;

import app.license.DialogClickListener;

import app.callbacks.SettingsCallback;

import app.archive.ProjectArchive;

import app.device.DeviceInfo;

import app.gps.GpsState;

import app.gl.ThreadMonitor;

import app.rod.RodRenderer;

import com.dratalia.smartsuite.graphics.GLBaseView;
import com.dratalia.smartsuite.graphics.ItemRenderer;
import com.dratalia.smartsuite.graphics.RenderThread;
import com.dratalia.smartsuite.graphics.ViewState;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.activity.access.TabbedJobsActionBar;
import com.dratalia.geometry.GeometryException;
import com.dratalia.location.AbstractLocationProvider;
import com.dratalia.location.Compass;
import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationDevice;
import com.dratalia.location.LocationException;
import com.dratalia.location.LocationManager;
import com.dratalia.location.SpeedFilter;
import com.dratalia.location.core.BuiltInGPSDevice;
import com.dratalia.net.storage.errors.StorageException;
import com.dratalia.smartsuite.graphics.DrataliaMapView;
import com.dratalia.smartsuite.graphics.ProjectGLView;
import com.dratalia.smartsuite.io.ProjectReadException;
import com.dratalia.smartsuite.view.FlightProcessingView;
import com.dratalia.smartsuite.view.ScaleInfoView;
import com.dratalia.smartsuite.view.settings.ViewSettings;
import com.dratalia.view.AutoPanView;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.ui.K_2;
import app.ui.h_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import pl.polidea.treeview.TreeViewList;

/**
 * Subclasses supply initMapViews, initControls and createProject. The first two run inside
 * initAppState before setProject, so any glView, mapView or settingsViewId they set is already in
 * place when the project is bound to the views and when onCreate builds the sliding panel.
 */
public abstract class SurveyActivity extends h_2 
	implements DialogInterface.OnCancelListener, View.OnClickListener, View.OnLongClickListener, TaskListener, 
	AdapterView.OnItemClickListener, SurfaceSelectionListener, ChangeListener, GestureDetector.OnGestureListener, LocationListener, 
	AutoPanListener, DialogInterface.OnClickListener, Compass.CompassListener
{	
	public SurveyActivity() {
		new ArrayList<>();
	}

	// PUBLIC OVERRIDES
		
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Acts only for the release-key dialog that createDialog case 3 builds with this activity
        // as its button listener; clicks from any other dialog are ignored.
        if (dialog == releaseKeyDialog)
        {
        	// action names the step being attempted and serves only as the prefix of the error
        	// message if that step throws; it stays at its first value when neither button branch
        	// is reached.
        	String action = "exit app";

            try {
	           	if (id == DialogInterface.BUTTON_NEGATIVE)
	        	{
	        		action = getResources().getString(R.string.action_license_request_none);
	        		// Negative button: with no server connection there is nothing to close, so the
	        		// app exits at once. Otherwise a CloseConnectionOp runs on the thread pool
	        		// through AsyncAccessTask, and this method returns without exiting.
	        		ServerConnection server = accessManager.connection;
	        		if (server == null)
	        		{
	        			exitApp();
	        			return;
	        		}
	        		AccessOperation closeOp = new CloseConnectionOp(getString(R.string.op_title_access_disconnect), server);
	        		(new AsyncAccessTask(this, new AccessCallback(this))).
	        			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new AccessOperation[]{closeOp});
	        		return;
	        	}
	           	if (id == DialogInterface.BUTTON_POSITIVE) {
	        		action = getResources().getString(R.string.action_license_request_reserve);
	        		// Positive button hands the license request to the access manager with the
	        		// action label and returns, so the outcome is left to the object passed as the
	        		// third argument.
	        		accessManager.requestLicense(this, action, new R1_2(this, false));
	        		return;
	        	}
            } catch (Exception e) {
            	// A failure in either branch is formatted with the action prefix, logged and shown
            	// in an error dialog instead of propagating.
            	String msg = ErrorFormatter.format(action + " ", e);
                Log.e("o1.f", "Can not checkin and/or disconnect from server " + msg);
            	ProgressDialog2.newInstance(this.getString(R.string.strerror),msg).r0(C(),"Error dialog");
            }
        }
    }
    
	// PUBLIC ABSTRACT METHODS
	
	public abstract void initMapViews();
	public abstract void initControls();
	
    public void onRestoreViews() {
    }
    
    public void onInitViews() {
    }
    
    /**
     * Centers the map on the midpoint of the two points, then scales so their span fills the view.
     * Each axis ratio is the project bounds' extent times the view-to-screen size ratio, divided
     * by the points' extent on that axis, and the smaller ratio wins. Example: screen 1080x1920
     * and view 1080x960 give mw 1 and mh 0.5; bounds 200 wide and 400 tall, with points 50 apart
     * in x and 100 in y, give 4 and 2, so the scale is 2.
     */
    public final void zoomToFit(Point3 point1, Point3 point2)
    {
    	DrataliaMapView mapView = this.mapView;
    	if (mapView != null)
    	{
	    	mapView.setScale(1.0f);
	    	Point3 center = point1.midpoint(point2);
	    	mapView.manualZoom = true;
	    	mapView.centerOn(center);
	    	int sw = 0;
	    	int sh = 0;
	    	DisplayMetrics dp = mapView.host.displayMetrics;
	    	if (dp != null) sw = dp.widthPixels;
	    	if (dp != null) sh = dp.heightPixels;
	    
	    	// Without display metrics both ratios would divide by zero, so the method stops after
	    	// centering at scale 1.
	    	if (sw == 0 || sh == 0)
	    		return;
	    	
	    	int w = mapView.getWidth();
	    	int h = mapView.getHeight();
	    
	    	BoundingBox box = mapView.project.getBounds();
	    	double mw = (double) w / sw;
	    	double mh = (double) h / sh;
	    	double scale = Math.min(
	    			Math.abs(((Point3) box.max).x - ((Point3) box.min).x) * mw / Math.abs(point1.x - point2.x),
	    			Math.abs(((Point3) box.max).y - ((Point3) box.min).y) * mh / Math.abs(point1.y - point2.y));
	    	mapView.setScale((float) scale);
    	}
    }
    
	/**
	 * handleActivityResult runs first and makes the super call, so file-list exit and update-check
	 * handling happen before the cases here. glView.refresh runs at the end for every request code
	 * except the early return below.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    handleActivityResult(requestCode, resultCode, data);
	    // Request 3 rebuilds annotation through a SurfaceBuildTask in mode 2, the same task
	    // onSettingChanged starts for annotation keys. It tests project but passes
	    // application.project; setProject keeps the two equal.
	    if (requestCode == 3) {
	    	if (project != null)
	    	{
	    		SurfaceBuildTask loadTask = new SurfaceBuildTask(this, application.project, 2);
	    		loadTask.execute(new String[]{"Loading annotation"});
	    	}
	    } else if (requestCode == 0 && resultCode == RESULT_OK) {
	    	/* a multiple choice answer is handled elsewhere */
        	Bundle b = data.getExtras();
        	// A multiple-choice answer carries a non-negative choice index and returns here, which
        	// also skips the closing glView.refresh.
        	if (b != null && b.getInt("*option*choice*", -1) != -1) {
        		return;
        	}
        	// The 2D camera is selected before the chosen file opens, so the new project first
        	// appears in plan view.
        	setZoomMode(false);
 	    	openProjectFile(data.getStringExtra("Choice"));
        }
	    glView.refresh();
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opening the file list replaces ProgressTask's shared task and timing vectors, each under
        // ProgressTask.lock, so the timings marked from openProjectFile's "Read2Render" start from
        // empty lists.
        if (id == R.id.zoom1_select)
        {
        	synchronized(ProgressTask.lock)
    		{
    			ProgressTask.tasks = new Vector<>();
    		}
        	
        	synchronized(ProgressTask.lock)
    		{
    			ProgressTask.timings = new Vector<>();
    		}
        	
            openFileList();
            return true;
        } else if (id == R.id.action_settings) {
        	toggleSettingsPanel();
            return true;
        } else if (id == R.id.zoom2_on) {
	        if (optionsMenu != null) {
	        	MenuItem zOff = optionsMenu.findItem(R.id.zoom2_off);
	        	zOff.setVisible(true);
	        	MenuItem zOn = optionsMenu.findItem(R.id.zoom2_on);
	        	zOn.setVisible(false);
	        }
	        setZoomMode(false);
	        return true;
        } else if (id == R.id.zoom2_off) {
	        if (optionsMenu != null) {
	        	MenuItem zOff = optionsMenu.findItem(R.id.zoom2_off);
	        	zOff.setVisible(false);
	        	MenuItem zOn = optionsMenu.findItem(R.id.zoom2_on);
	        	zOn.setVisible(true);
	        }
	        setZoomMode(true);
            return true;
        }
        return super.onOptionsItemSelected(item);  
    }
	
    @Override
    public final Dialog onCreateDialog(int id) {
    	// Ids 11 and 12 are built here and every other id goes to createDialog, which returns null
    	// for ids it does not know. Id 12 can also yield null when buildItemChooser finds nothing
    	// under the cursor.
    	switch(id) {
    	
    	case 11:
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.init_mem_problem));
            return builder.create();
    		
    	case 12:
    		return buildItemChooser();
    	}
    	
    	/* create the dialogs supported by this activity */
        return createDialog(id);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        
        // Volume keys change the music stream, show the system volume UI and return true so the
        // key is consumed; all other keys keep the default handling.
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_UP:
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            break;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            break;
        default:
            ret = super.onKeyDown(keyCode, event);
            break;
        }
        
        return ret;
    }
    
	@Override
	public final void onNewIntent(Intent intent) {
		// A new intent for the running activity gets the same failed-job, file and content
		// handling that onCreate applies to the launching intent.
		super.onNewIntent(intent);
		handleIntentData(intent);
	}
	
	@Override
	public final boolean onLongClick(View v)
	{
		/* 1003 is the id given to the expand button when it is created */
    	if (v.getId() == 1003) {
			
			// A long press on the expand button opens a dialog with a 0 to 100 seek bar seeded
			// from mapTransparency. onResume applies that value as the map view's alpha times
			// 0.01, so 60 becomes 0.6.
			I.j_2 builder = new I.j_2(this);
			
			h.b_2 alert = (h.b_2) builder.k;
			
			alert.d = "Map Transparency";
			
			SeekBar seek = new SeekBar(this);
			seek.setMax(100);
			seek.setProgress(mapTransparency);
			seek.setOnSeekBarChangeListener(new TransparencyListener(this));
			seek.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			
			alert.m = seek;
			
			alert.g = "OK";
			
			alert.h = null;
	
			builder.c().show();
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public void onClick(View v)
	{
		  // With the mapping the comment describes, mode 1 resolves to 0 and becomes 2 with the
		  // collapse icon, mode 2 becomes 3 with the expand icon, and mode 3 becomes 1 with the
		  // shrink icon. The map view's display mode is set to the same value each time.
		  if (v.getId() == 1003){
		    	ImageButton btnExp = (ImageButton)v;
		    	// displayMode holds a 1-based mode number, the helper turns it into an ordinal
		    	final int direction = CategoryResolver.resolve(displayMode);
		    	if ( direction == 1 ) {
		    		btnExp.setImageResource(R.drawable.ic_expand);
		    		displayMode = 3;
					mapView.setDisplayMode(3);
		    	} else if ( direction == 2 ) {
		    		btnExp.setImageResource(R.drawable.ic_shrink);
		    		displayMode = 1;
					mapView.setDisplayMode(1);
		    	} else if ( direction == 0 ) {
		    		btnExp.setImageResource(R.drawable.ic_collapse);
		    		displayMode = 2;
					mapView.setDisplayMode(2);
		    	}
		    }
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Cancelling the loading dialog sets the cancelled flag on the loader's archive reader
		// when both the loader and the reader exist; the task itself is not cancelled here.
		FileLoadTask loader = projectLoader;
		if (loader != null) {
			ProjectArchive archive = loader.fileReader;
			if (archive != null) {
				archive.cancelled = true;
			}
		}
	}

	@Override
	public final void onCompassChanged(float value) {
		// In 3D view compass readings are ignored unless follow mode is on, and the render request
		// at the end is skipped as well.
		if (!followMode && glView.viewState.threeD) {
			return;
		}
		// When the Compass-on setting is true, which is the default, true north is enabled once a
		// GPS location is known and the compass bearing becomes project.heading.
		// updateCompassHeading derives a heading from movement only when this setting is false.
		if (Binder.settings.getBoolean("Compass-on", true) && project != null) {
			if (lastLocation != null && !compass.isTrueNorth()) {
				compass.setTrueNorthEnabled(lastLocation);
			}
			double degrees = compass.getValueDegrees();
			project.heading = (float) degrees;
		}
		glView.requestRender();
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// A visible panel is hidden and then shown again, so it goes through its show path under
		// the new configuration; a hidden panel is left alone.
		SlidingPanel panel = slidingPanel;
		if (panel != null && panel.isShown()) {
			panel.setPanelVisibility(View.GONE);
			panel.setPanelVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// application is assigned before initAppState because setProject, which initAppState
		// calls, reads it.
		application = (SmartSuiteApp) getApplication();
		ExecutionMode.labels = new HashMap<>();
		// The labels come from a string array indexed by enum ordinal, so the array needs at least
		// as many entries as ExecutionMode has values.
		String[] labels = getResources().getStringArray(2130903051);
		for (ExecutionMode mode : ExecutionMode.values()) {
			ExecutionMode.labels.put(mode, labels[mode.ordinal()]);
		}
		audioManager = (AudioManager) getSystemService("audio");
		feedback = new TrackingController(this);
		// initAppState makes the super.onCreate call and runs the subclass view hooks, so glView
		// and settingsViewId must be set by then for the lookups below.
		initAppState(savedInstanceState);
		ViewSettings settings = (ViewSettings) findViewById(settingsViewId);
		settingsView = settings;
		if (settings != null) {
			settings.changeListener = new SettingsCallback(this, 1);
			// mapViewId is fixed at -1, so the panel's content view here is always glView.
			View content = glView;
			if (mapViewId != -1) {
				content = findViewById(mapViewId);
			}
			ProjectGLView gl = glView;
			GlOverlay overlay = gl != null ? gl.overlay : null;
			ViewSettings panelView = settingsView;
			SlidingPanel panel = new SlidingPanel();
			panel.handler = new WeakTargetHandler(panel);
			panel.settingsView = panelView;
			panel.panelView = panelView;
			panel.contentView = content;
			panel.overlay = overlay;
			panel.state = View.GONE;
			// The panel's parent must be a RelativeLayout, or a RuntimeException ends onCreate.
			// sharedParent records whether the panel and the content view share that parent.
			ViewParent parent = panelView.getParent();
			panel.sharedParent = parent == content.getParent();
			if (!(parent instanceof RelativeLayout)) {
				throw new RuntimeException("Sliding views can only be used with a RelativeLayout ViewGroup parent");
			}
			panel.display = ((WindowManager) panelView.getContext().getSystemService("window")).getDefaultDisplay();
			// orientation is 0 for an unrotated display and 1 for any rotation.
			panel.orientation = panel.getRotation() == 0 ? 0 : 1;
			panel.contentParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
			panel.layout();
			slidingPanel = panel;
		}
		// Setting changes then arrive in onSettingChanged.
		Binder.settings.addListener(this);
		// The launching intent is handled last, after the views, panel and settings listener
		// exist, because it can open a project at once.
		handleIntentData(getIntent());
		GLBaseView view = glView;
		if (view != null) {
			view.requestRender();
		}
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
	}
	
	@Override
	public final void onProviderEnabled(String provider) {
		
	}

	@Override
	public final void onProviderDisabled(String provider) {
		
	}

	@Override
    public void onLocationChanged(Location location)
    {
		// updateGpsStatus runs first, so lastLocation and the project's local position reflect
		// this location before the heading and projection steps below read them.
		updateGpsStatus(location);
    	try {
	    	if ( project != null && project.getCurrentPosition() != null) {
	    		updateCompassHeading(location, project.getCurrentPosition());
	    		// firstFixSent lets the locationHandler message and the projection task run once
	    		// per opened project while its elevation data is uncalibrated; openProjectFile
	    		// clears the flag.
	    		if (project != null && !project.getElevationData().calibrated && !firstFixSent)
	 			{
	                 firstFixSent = true;
	                 locationHandler.sendEmptyMessage(0);
	                 // a new project (no file read) without a projection is placed at its first fix
	                 if (project.currentGrid == null && project.projection == null) {
	                	 ProjectionTask projectionTask = new ProjectionTask(0);
	                	 projectionTask.contextRef = new WeakReference(this);
	                	 projectionTask.controller = project;
	                	 // The ProjectionTask holds this activity only through a weak reference
	                	 // and receives lastLocation, which updateGpsStatus has just set.
	                	 projectionTask.execute(new Coordinate3[]{lastLocation});
	                 }
	    		} 
	    		
	    		project.updateCursorElevation();
	    	}
    	} catch (GeometryException ge) {
    		// A GeometryException drops the rest of this location update, including the
    		// follow-mode recentering below.
    		return;
    	}
    	
    	if(glView == null || project == null || project.getCurrentPosition() == null)
    		return;

    	if (mapView!=null)
	        mapView.setFollowMode(followMode);
    	
    	glView.setFollowMode(followMode);
    	
    	// followPoint tracks the current position only while that position is inside the padded
    	// bounds that isNearViewport checks; once outside, the previous followPoint is kept.
    	if (followPoint == null || isNearViewport(project.getCurrentPosition()))
    	{	    	
    		followPoint = project.getCurrentPosition();
    	}
    	
    	// Recentering happens in follow mode when the follow point is near the bounds or following
    	// has already started. followLocation then stays true until setProject resets it, so later
    	// updates keep recentering even outside the bounds.
    	if(followMode && ( isNearViewport(followPoint) || followLocation ) )
    	{
    		if (mapView!=null)
    			mapView.centerOn(followPoint);
    		
    		glView.centerOn(followPoint);
    		glView.requestRender();
    		if(followMode)
    			followLocation=true;
    	}
    } 
	
	@Override
	public void onLongPress(MotionEvent event)
	{
		// Long presses do nothing until the application is ready and are ignored right after a
		// drag. buildItemChooser repeats the hit test itself, so found only decides whether the
		// chooser is shown.
		if (application.isReady())
		{
			ArrayList found = findItemsAt(glView.getCursor());
			
			/* 
			 * Bypass Long-Click if we have ended a drag
			 */
			DragHandler drag = glView.dragHandler;
			if (drag != null && drag.dragging) {
				return;
			}
			if (found.size() >= 1) {
				buildItemChooser().show();
			}
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY)
	{
		// Scrolls reach the map view only in 2D; returning false leaves the event unconsumed.
		if (!glView.viewState.threeD && mapView!=null)
			mapView.onScroll(e1,e2,distanceX,distanceY);
			
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		// Taps act only in 2D. The tap is converted to world coordinates and passed to
		// project.pick together with a 60 dp size in pixels and the draw context's units per
		// pixel.
		ViewState state = glView.viewState;
		
		if (state != null && !state.threeD)
		{
			Vertex pt = state.screenToWorld(e.getX(), e.getY());
			
			if (pt != null)
			{
				double minDist = project.drawContext.unitsPerPixel;
				int size = (int) RenderUtils.dpToPx(this, 60.0f);
				boolean picked = project.pick(pt, size, minDist);
				// A hit fires project change 4 and plays a click. A miss adds a selection vertex
				// at the tap with zero elevation unless showSelectedPoint is set. The return value
				// is whether something was picked, so an added point still returns false.
				if (picked)
				{
					project.fireChange(4);
					feedback.sounds.click();
					return picked;
				}
				if (!project.showSelectedPoint) {
					project.addSelection(new PolylineVertex(new Point3(pt.x, pt.y, 0.0)));
					feedback.sounds.click();
				}
				return picked;
			}
		}
		
		return false;
	}

	@Override
	public void onPause() {
		// pauseCompass makes the super.onPause call and stops compass updates before the render
		// thread is paused.
		pauseCompass();

		ProjectGLView view = glView;
		RenderThread renderThread = view.renderThread;
		ThreadMonitor monitor = GLBaseView.THREAD_MANAGER;
		// The UI thread sets pauseRequested, wakes every waiter on THREAD_MANAGER and then waits
		// on the same monitor until the render thread reports paused or exited, so the steps below
		// run only after that.
		synchronized (monitor) {
			renderThread.pauseRequested = true;
			monitor.notifyAll();
			while (!renderThread.paused && !renderThread.exited) {
				try {
					GLBaseView.THREAD_MANAGER.wait();
				} catch (InterruptedException e) {
					// An interrupt restores the thread's interrupt flag and the loop keeps
					// waiting.
					Thread.currentThread().interrupt();
				}
			}
		}
		
		/* GL buffers are lost while paused */
		if (view.itemRenderer != null) {
			// A bufferId of -1 marks an item as having no GL buffer. The reset holds RENDER_LOCK,
			// and so does the rod item's reset below.
			synchronized (ProjectGLView.RENDER_LOCK) {
				Iterator iterator = view.itemRenderer.items.iterator();
				while (iterator.hasNext()) {
					((GeometryItem) iterator.next()).bufferId = -1;
				}
			}
		}
		if (view.rodRenderer != null) {
			synchronized (ProjectGLView.RENDER_LOCK) {
				DesignProjectController rodProject = (DesignProjectController) view.rodRenderer.project;
				GeometryItem rod = rodProject != null ? rodProject.rodItem : null;
				if (rod != null) {
					rod.bufferId = -1;
				}
			}
		}
		
		GlOverlay overlay = view.overlay;
		// The overlay is detached only when attached: its receiver is unregistered, its layout is
		// removed and attached is cleared, so a second pause does not repeat these steps.
		if (overlay.attached) {
			h.x_2 receiver = overlay.receiver;
			overlay.context.unregisterReceiver(receiver);
			RelativeLayout layout = overlay.layout;
			overlay.container.removeView(layout);
			overlay.attached = false;
		}
        
        // The zoom toggle, the 2D zoom and the 2D origin go into the application's state table,
        // which onResume reads back. Without a view state or project the zoom and origin keys are
        // removed, so older values are not restored.
        Hashtable saved = application.state;
        saved.put("GLViewToggleZoom2D",glView.zoomToggle);
        
        ViewState state = glView.viewState;
        if (state != null && glView.project != null) {
	        saved.put("GLViewCurrentZoom2D",state.camera.getZoom());
	        saved.put("GLXOrg2D", state.camera2d.getOrigin().x);
	        saved.put("GLYOrg2D", state.camera2d.getOrigin().y);
        } else {
        	saved.remove("GLViewCurrentZoom2D");
	        saved.remove("GLXOrg2D");
	        saved.remove("GLYOrg2D");
        }

        // An open settings panel is closed on pause.
        if (slidingPanel != null && slidingPanel.isShown()) {
        	toggleSettingsPanel();
        }
        
        // The map view leaves the overlay's map list, and its lifecycle object is updated the same
        // way onStop does it, but with 4 instead of 13 and a trim limit of 5 instead of 4.
        if (mapView != null) {
			glView.overlay.mapViews.remove(mapView);
			v1_2 lifecycle = mapView.lifecycle;
			A.l_2 delegate = (A.l_2) lifecycle.a;
			if (delegate != null) {
				try {
					com.google.android.gms.internal.measurement.x_2 binder = (i2.g_2) delegate.l_3;
					binder.H(binder.e(), 4);
				} catch (RemoteException e) {
					throw new RuntimeRemoteException(e);
				}
			} else {
				while (!((LinkedList) lifecycle.b).isEmpty() && ((a2.c_2) ((LinkedList) lifecycle.b).getLast()).a() >= 5) {
					((LinkedList) lifecycle.b).removeLast();
				}
			}
        }
    }
	
	@Override
    public void onResume() {
		// resumeLocation makes the super.onResume call, restarts compass and location updates, and
		// may open the file list after a license check.
		resumeLocation();
		
		Hashtable saved = application.state;
		
		// Each value saved by onPause is applied only when it is present.
		Double aZoomToggle = (Double) saved.get("GLViewToggleZoom2D");
		if (aZoomToggle != null) glView.zoomToggle = aZoomToggle;
		
        ViewState state = glView.viewState;
        if (state != null) {
	        Double aZoom = (Double) saved.get("GLViewCurrentZoom2D");
	        if (aZoom != null) {
				// setZoom returns two flags: index 0 enables the overlay's zoom-in button and
				// index 1 its zoom-out button.
				boolean[] bState = state.camera.setZoom(aZoom.doubleValue());
				glView.overlay.setZoomInEnabled(bState[0]);
				glView.overlay.setZoomOutEnabled(bState[1]);
	        }
	        
	        Double aOrgX = (Double) saved.get("GLXOrg2D");
	        Double aOrgY = (Double) saved.get("GLYOrg2D");
	        if ( aOrgX != null && aOrgY != null ) {
	        	Vertex origin = new Vertex(aOrgX.doubleValue(), aOrgY.doubleValue());
	        	state.camera2d.setOrigin(origin);
	        }
		}
        
        glView.refresh();
        
        boolean hasLayers = project != null && project.layerManager != null;
        // With the application ready and a layer manager present, a ProjectSurfaceTask reloads the
        // previous surfaces. It is registered as the application's current task, so startRender
        // can cancel it.
        if( application.isReady() && hasLayers )
        {
        	ProjectSurfaceTask loadTask = new ProjectSurfaceTask(application, getString(R.string.progress_loading_previous));
    		
    	    application.setCurrentTask(loadTask);
        	loadTask.execute(new DesignProjectController[]{project});
        }

        // The map view rejoins the overlay's list without duplicates, gets mapTransparency as its
        // alpha and is made visible.
        if (mapView != null) {
        	v1_2 lifecycle = mapView.lifecycle;
        	lifecycle.b(new a2.c_2(lifecycle, 2));
        	Vector mapViews = glView.overlay.mapViews;
        	if (!mapViews.contains(mapView)) {
        		mapViews.add(mapView);
        	}
	    	mapView.setAlpha(mapTransparency * 0.01f);
	    	mapView.setVisibility(View.VISIBLE);
        }
    }
	
	@Override
    public final void onStart()
	{
    	super.onStart();
    	if (mapView != null) {
    		// The map view's lifecycle object is handed step 1 on start; onStop passes 13 through
    		// the delegate when one exists and otherwise trims trailing queued entries.
    		v1_2 lifecycle = mapView.lifecycle;
    		lifecycle.b(new a2.c_2(lifecycle, 1));
    	}
    }
	
    @Override
    public final void onStop() {
    	super.onStop();
    	if (mapView != null) {
    		v1_2 lifecycle = mapView.lifecycle;
    		A.l_2 delegate = (A.l_2) lifecycle.a;
    		if (delegate != null) {
    			try {
    				com.google.android.gms.internal.measurement.x_2 binder = (i2.g_2) delegate.l_3;
    				binder.H(binder.e(), 13);
    				return;
    			} catch (RemoteException e) {
    				throw new RuntimeRemoteException(e);
    			}
    		}
    		while (!((LinkedList) lifecycle.b).isEmpty() && ((a2.c_2) ((LinkedList) lifecycle.b).getLast()).a() >= 4) {
    			((LinkedList) lifecycle.b).removeLast();
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
    	
    	super.onDestroy();
    	// The location manager outlives the screen: a closed one must not get its fixes
    	locationManager.removeUpdates(this);
    	locationManager.removeUpdates(feedback);
    	
    	// The deferred job service is stopped when the access manager singleton exists and returns
    	// one.
    	AccessManager manager = AccessManager.instance;
    	if (manager != null) {
    		JobService deferredService = manager.getJobService();
    		if (deferredService != null) {
    			deferredService.stop();
    		}
    	}
    }

	// PUBLIC

	@Override
	public final void onAutoPanChanged(boolean mode)
	{
		// Callback from the auto-pan control. It updates followMode and the map view but, unlike
		// setFollowMode, does not touch autoPan or glView.
		followMode = mode;
		
		DrataliaMapView mv = mapView;
		
		if (mv != null) {
			mv.setFollowMode(mode);
		}
	}

	/**
	 * Keeps the field, the auto-pan control, the map view and the GL view in step.
	 */
	public final void setFollowMode(boolean mode)
	{
		followMode = mode;
		autoPan.setAutoPanEnabled(mode);
		DrataliaMapView mv = mapView;
		if (mv != null) {
			mv.setFollowMode(mode);
		}
		glView.setFollowMode(mode);
	}
	
	public void setZoomMode(boolean aEnabled)
	{
		// true selects the 3D camera and false the 2D one. The camera's own zoom is then set again
		// to obtain the zoom button flags, and its view is reset.
		glView.viewState.threeD = aEnabled;
		
		if(aEnabled)
			glView.viewState.camera = glView.viewState.camera3d;
		else 
			glView.viewState.camera = glView.viewState.camera2d;
		
		double zoom = glView.viewState.camera.getZoom();
		boolean[] bState = glView.viewState.camera.setZoom(zoom);
		glView.overlay.setZoomInEnabled(bState[0]);
		glView.overlay.setZoomOutEnabled(bState[1]);
		glView.viewState.camera.resetView();
		glView.requestRender();
	}
	
	public void setProject(DesignProjectController proj)
	{
		// Follow state is reset on every call, even when proj is already the current project, so
		// the next location update recomputes followPoint.
		followPoint = null;
		followLocation = false;
		
		if (proj != project)
		{		
			// The outgoing project is cleared before the references move, and the crash helper
			// records the new project's key and name.
			if (project != null)
				project.clearProject();
			
			app.project = proj;
			project = proj;
			
			if (crashHelper != null && proj != null)
			{
				crashHelper.putValue("com.dratalia.crash.project_file", proj.getProjectKey());
				crashHelper.putValue("com.dratalia.crash.project", project.getProjectName());
			}
		}
		
		// A project that still allows picking turns off follow mode in the GL view.
		if(glView != null && project != null)
			if (project.pickAllowed)
				glView.setFollowMode(false);

		if (application==null)
			application=(SmartSuiteApp) getApplication();
		
		if(proj==null)
			application.project=null;
		
		// The GL view is bound to application.project, which matches proj because app and
		// application are both the getApplication() result. When the view state's project changes,
		// both cameras get the new project and the frame clock restarts from 0.
		ProjectGLView view = glView;
		if (view != null)
		{
			SmartSuiteApp viewApp = application;
			view.app = viewApp;
			DesignProjectController current = viewApp.project;
			view.project = current;
			ViewState state = view.viewState;
			if (state.project != current) {
				state.camera2d.setProject(viewApp);
				state.camera3d.setProject(viewApp);
				state.project = current;
				state.frameClock.lastTime = 0L;
			}
			view.requestRender();
			DesignProjectController viewProject = view.project;
			if (viewProject != null) {
				// The view joins the layer manager's listeners once, while new item and rod
				// renderers are built on every call.
				ArrayList listeners = (ArrayList) viewProject.layerManager.listeners;
				if (!listeners.contains(view)) {
					listeners.add(view);
				}
				view.itemRenderer = new ItemRenderer(view.project, view);
				view.rodRenderer = new RodRenderer(26, view.project);
			}
		}
		
		if (proj != null)
		{
			ProjectManager pm = ProjectManager.getDefaultInstance();
			ProjectEntry entry = proj.record;
			// Cost codes are reloaded from the costcode table: code list 0 selects every row for
			// the session's customer id, and any other value adds a codelist filter. Without a
			// project record the list is left empty. The cursor is closed in finally even if the
			// read loop throws.
			ArrayList codes = proj.costCodes;
			codes.clear();
			if (entry != null) 
			{
				int codeList = entry.codeListId;
				SqlTableHelper helper = (SqlTableHelper) pm.database.costCodeTable;
				int cid = pm.sessionId;
				ArrayList list = new ArrayList<>();
				String[] args;
				String selection;
				if (codeList == 0) {
					args = new String[]{String.valueOf(cid)};
					selection = "custid = ?";
				} else {
					args = new String[]{String.valueOf(codeList), String.valueOf(cid)};
					selection = "codelist = ? and custid = ?";
				}
				Cursor cursor = null;
				try {
					cursor = helper.database.query("costcode", SqlTableHelper.COLUMNS, selection, args, null, null, null);
					while (cursor.moveToNext()) {
						list.add(SqlTableHelper.fromCursor(cursor));
					}
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				codes.clear();
				codes.addAll(list);
			}
			
			RenderUtils.dpToPx(this, 4.0f);
			RenderUtils.dpToPx(this, -20.0f);
			
			// Every call adds a new ProjectListener and sets the GPS speed filter for the
			// project's units.
			proj.addListener(new ProjectListener(this));
			
			setLocationFilter(proj);
			
			// The map view is reset to unpositioned at zoom 1, its map-image layer is made
			// visible, and it listens to the project and centers on the current position if one
			// exists. The draw context then gets the map overlay and the map is refreshed.
			DrataliaMapView mv = mapView;
			if (mv != null)
			{
				DesignProjectController current = project;
				mv.positioned = false;
				mv.zoomX = 1.0f;
				mv.zoomY = 1.0f;
				mv.project = current;
				LayerManager layerManager = current.layerManager;
				ExecutionMode mode = ExecutionMode.MAP_IMAGE;
				layerManager.obtainLayer(mode, mode.toString()).visible = true;
				ProjectState mapState = mv.project;
				if (mapState != null) {
					mapState.addProjectListener(mv);
					if (mv.project.getCurrentPosition() != null) {
						mv.centerOn(mv.project.getCurrentPosition());
					}
				}
				DesignProjectController mapProject = mv.project;
				if (mapProject != null) {
					DrawContext context = mapProject.drawContext;
					if (context != null) {
						context.mapOverlay = mv.overlay;
						mapProject.refreshMap();
					}
				}
			}
		}
	}
	
	public void openProject(FileLoadTask task)
    {
		// Loader results arrive here through onTaskEvent case 1. Once committed, the settings
		// writes leave Show Measure Data true and Show Survey Data false.
		AppSettings settings = Binder.settings;
		settings.prefs = PreferenceManager.getDefaultSharedPreferences((Context) settings.context);
		settings.putBoolean("Show Survey Data", true);
		settings.putBoolean("Show Measure Data", true);
		settings.putBoolean("Show Survey Data", false);
		settings.commit();
		
        try {
	        // getProject can throw ProjectReadException, shown as a bad-format dialog; any other
	        // Throwable gets the bad-data dialog. In both cases projectLoader keeps its reference.
	        DesignProjectController project = task.getProject();
	        
	        setProject(project);
	        
	        projectLoader = null;
	        
	        // startProjectTask cancels running work and starts a surface build with rebuild set to
	        // needsReload, which stays true until finishLoading or reloadProject clears it.
	        startProjectTask(needsReload);
	        
			if (this.project != null && baseTitle != null)
		        setTitle(baseTitle);
			
        } catch (ProjectReadException e) {
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getText(R.string.mb_title_bad_file_format));
            builder.setMessage(e.getMessage());
            builder.show();
        } catch (Throwable t) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getText(R.string.mb_title_bad_data_list));
            builder.setMessage(ErrorFormatter.format("", t));
            builder.show();
        }
    }

    public void toggleSettingsPanel() {

		// Each show rebuilds the tree items and the adapter from the current settings. With no
		// project nothing is shown, since buildTreeItems reads the project's units.
		if (slidingPanel != null) {
			if (slidingPanel.isShown()) {
				slidingPanel.setPanelVisibility(View.GONE);
			} else {
				if (project != null) {
					ArrayList<TreeItem> treeElements = buildTreeItems();
					if (settingsView != null && treeElements != null) {
						TreeAdapter adapter = new TreeAdapter(this,
								settingsView.settings, treeElements,
								Binder.settings);
						updateTreeView(treeElements);
						settingsView.setAdapter(adapter);
						TreeViewList tree = settingsView;
						tree.n = (int) RenderUtils
								.dpToPx(this, 15.0f);
						tree.b();
						tree.p.j.k();
						// causes the tree to fully expand
						tree = settingsView;
						tree.q = true;
						tree.b();
						tree.p.j.k();
						slidingPanel.setPanelVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
    
    /**
     * Holds the activity's super.onPause call, so onPause must call it exactly once; it then stops
     * the compass and removes this listener, the reverse of resumeLocation.
     */
    public final void pauseCompass()
    {
    	super.onPause();
    	
        compass.turnOffCompass();
        compass.removeCompassListener(this);
    }
    
    public void applyZoomState(boolean t2d, boolean t3d)
	{
		// t2d takes precedence: when both flags are true only plan view is set.
		if (t2d)
		{ 
			project.setPlanView(true);
			glView.requestRender();
			return;
		}
		if (t3d)
		{
			project.setPlanView(false);
			glView.requestRender();
		}
	}
    
    public final void checkVersionUpdate(boolean isAutoCall, long versionTime)
	{
		// A manual call with no project opens the file list once, guarded by the static
		// fileListShown that resumeLocation and handleIntentData also set.
		if( !isAutoCall && project == null && !fileListShown ) { //if no project, auto open filelist
			fileListShown = true;
			openFileList();
		}
		
		AppSettings settings = Binder.settings;
		
		// The check time is stored and announced to settings listeners only when it differs; a
		// stored 0 with a new time writes and notifies, and the same time twice does nothing.
		long origTime = ((SharedPreferences) settings.prefs).getLong("settings*version*check*time", 0L);
		if (origTime != versionTime)
    	{
			SharedPreferences.Editor edit = ((SharedPreferences) settings.prefs).edit();
			edit.putLong("settings*version*check*time",  versionTime);
			edit.apply();
			settings.notifyChanged("settings*version*check*time");
    	}
	}
    
    public final ArrayList findItemsAt(Vertex point2)
	{
    	// Returns names, not items, of current-grid items whose outline contains the point,
    	// skipping the renderer's selected item. The list is empty with no project, view or grid
    	// items.
    	ArrayList list = new ArrayList();
    	if(project==null || glView==null)
    		return list;
		
		GeometryItem locked = glView.itemRenderer.selectedItem;
		Grid gd = project.currentGrid;
		if (gd != null && gd.items != null)
		{
			for(GeometryItem item : (ArrayList<GeometryItem>) gd.items)
			{
				Polygon polygon = item.outline;
				if (polygon.containsPoint(point2.x, point2.y) && !item.equals(locked) )
				{
					list.add(item.getName());
				}
			}
		}
		
		return list;
	}
	
	public final AlertDialog buildItemChooser ()
	{	
    	// The hit test uses the GL cursor. The title is the selected item's name, or the rod_item
    	// string. Null comes back when nothing is hit, and onCreateDialog passes that on.
    	ArrayList list = findItemsAt(glView.getCursor());
		GeometryItem locked = glView.itemRenderer.selectedItem;
		String title = (locked != null) ? locked.getName() : getString(R.string.rod_item);
		// No item found at or around tap, bail
		if(list.size()<1)
			return null;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(title);
		
		ListView lv = new ListView(this);
		String[] values = (String[]) list.toArray(new String[list.size()]);
		lv.setAdapter(
				new ArrayAdapter(this, 2131492943, values)
			);
		lv.setBackgroundColor(getResources().getColor(R.color.solid_white));
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		
		builder.setView(lv);
		
		// The listener receives the dialog only after create, because the dialog holding its list
		// does not exist before that.
		ItemChooserListener lparam = new ItemChooserListener(this, list);
		
		lv.setOnItemClickListener(lparam);
		
		AlertDialog dialog = builder.create();
		
		lparam.dialog = dialog;
		
		return dialog;
	}
	
	public final void updateTreeView(ArrayList treeElements)
	{
		// The store and its root are each cleared under their own lock before insertion, so old
		// entries are gone before the new ones go in.
		final y4.b_2 treeStore = settingsView.settings;
		
        synchronized (treeStore) {
            treeStore.j.clear();
            final y4.a_2 root = treeStore.k;
            synchronized (root) {
				root.n.clear();
				root.o = null;
            }
            treeStore.k();
        }
        
		final M2.f inserter = new M2.f();
		inserter.a_3 = -1;
		inserter.b = treeStore;
		
		/* headers (no key) go on the top level, entries below the last header */
		for (TreeItem item : (ArrayList<TreeItem>) treeElements) {
			// Items without a caption, the one-argument CheckItem headers from buildTreeItems, get
			// level 0; keyed entries get level 1.
			int level = item.caption == null ? 0 : 1;
			synchronized (inserter) {
				TreeItem last = (TreeItem) inserter.c;
				// The first item goes in with no parent. A later item whose level is at most
				// inserter.a_3 is inserted under the first ancestor of the last item, found by
				// climbing with manager.i, whose level field equals level minus 1. A deeper item
				// goes under the last item.
				if (last == null) {
					inserter.a(null, item, level);
				} else if (level <= inserter.a_3) {
					int parentLevel = level - 1;
					y4.b_2 manager = (y4.b_2) inserter.b;
					Object parent;
					for (parent = manager.i(last); parent != null && manager.f(parent).l != parentLevel; parent = manager.i(parent)) {
					}
					inserter.a(parent, item, level);
				} else {
					inserter.a(last, item, level);
				}
			}
		}
	}
	
	public final void copyStreamToFile(InputStream inputStream, String fileName) throws IOException {
		File savedFile = new File(DocumentUris.getLocalCacheDir(), new File(fileName).getName());
		int bytesRead;
		byte[] buf = new byte[4096];
		InputStream inStream = new BufferedInputStream(inputStream);
		OutputStream outStream = new BufferedOutputStream(
				new FileOutputStream(savedFile));
		try {
			while ((bytesRead = inStream.read(buf)) > 0) {
				outStream.write(buf, 0, bytesRead);
			}
		} finally {
			inStream.close();
			outStream.close();
		}
		openProjectFile(savedFile.getAbsolutePath());
	}
	
	public final void updateCompassHeading(Location location, Point3 point) {
		
		if (project == null)
			return;
		
		// Movement-based heading is used only when the Compass-on setting is false; otherwise
		// onCompassChanged sets project.heading.
		if (Binder.settings.getBoolean("Compass-on", true))
			return;
		
		// The first point is only stored as the reference.
		if (lastCompassPoint == null)
		{
			lastCompassPoint = new Point3(point);
			return;
		}
		
		double dist = Point3.distance(lastCompassPoint, point);
		// Movement must exceed the threshold, 1.0 or 0.30480060961 for US-feet projects, before a
		// heading is computed and the reference moves, so smaller position changes leave both
		// unchanged.
		double minDist = project.useUsFeet ? 0.30480060961 : 1.0;
		if (dist > minDist)
		{
			Vertex from = lastCompassPoint;
			double dx = point.x - from.x;
			double dy = point.y - from.y;
			// atan2 gives the angle counterclockwise from east. Nearly vertical moves, with |dx|
			// below 1e-05, use plus or minus pi/2 directly.
			double angle = Math.abs(dx) < 1e-05 ? (dy < 0.0 ? -Math.PI/2 : Math.PI/2) : Math.atan2(dy, dx);
			
			double heading = Math.PI/2 - angle; //North is 0 degrees
			
			// Example: dx 5, dy 0 gives angle 0 and a heading of pi/2, or 90 degrees. dx -5, dy 0
			// gives angle pi and a heading of -pi/2, which is raised by 2 pi to 3 pi/2, or 270
			// degrees.
			if (heading < 0.0) heading += Math.PI * 2;
			else if (heading > 360.0) heading -= Math.PI * 2;
			
			heading = Math.toDegrees(heading);
			
			lastCompassPoint.set(point);
			
			location.getTime();
			location.getTime();
			
			project.heading = (float) heading; 
		}
	}
	
	public final void setLocationFilter(DesignProjectController proj) {
		// The filter follows the project's units flag: the KPH factory with 160 for US-feet
		// projects, otherwise the MPH factory with 100. A null project leaves the current filter
		// in place.
		if (proj != null) {
			ElevationData elevations = proj.getElevationData();
			
			if (proj.useUsFeet) {
				locationManager.setLocationFilter(SpeedFilter.NewKPHFilter(elevations,160.0));
				return;
			}
			locationManager.setLocationFilter(SpeedFilter.NewMPHFilter(elevations,100.0));
		}
	}
	
	public final void startProjectTask(boolean attemptLoad)
	{
		// Running builds and tasks are cancelled first, and the project's cancel state is cleared
		// before the new SurfaceBuildTask in mode 1 executes. Its results reach onTaskEvent
		// through this listener.
		cancelTasks();
		
		projectTask = new SurfaceBuildTask(this, project, 1);
		projectTask.rebuild = attemptLoad;
		projectTask.setListener(this);

		if (project != null)
			project.clearCancel();
		
		projectTask.execute(new DesignProjectController[]{project});
	}
	
	public final void resumeLocation() {
		
		// Holds the super.onResume call, so onResume must call it exactly once. Compass and
		// location updates restart; a failure getting or subscribing the location manager is only
		// logged.
		super.onResume();
		compass.turnOnCompass();
		compass.addCompassListener(this);

		try {
			this.locationManager = LocationManager.GetInstance(this);
			this.locationManager.requestLocationUpdates(this);
		} catch (Exception e) {
			Log.e("o1.f", "Error resuming device operation", e);
		}
		// Without a running device the saved one is connected, else the built-in one (GPS setup on failure).
		if (locationManager.getCurrentProvider() == null) {
			try {
				locationManager.resumeProvider();
			} catch (LocationException e) {
				connectGps(new BuiltInGPSDevice());
			}
		}
		
		// Under the activity's lock, a passing license check opens the file list once.
		// checkLicense also returns true when it skips the check within a minute or hits a storage
		// error.
		synchronized (this)
		{
			if (checkLicense() && !fileListShown)
			{
				fileListShown = true;
				openFileList();
			}
		}
	}
	
	/**
     * Gets the file name from the content resolver.
     */
    public final String getDisplayName(Uri uri) {
        // The name falls back from DISPLAY_NAME to TITLE to DATE_ADDED, reading the next column
        // only when the previous one gave null and the column exists. A null cursor yields null.
        Cursor result = null;
        String resultName = null;
        
        ContentResolver eCR = getContentResolver();
        result = eCR.query(uri, null, null, null, null);
        
        if (result != null) {
            result.moveToFirst();
            
            /* 
             * Get Display name
             */
            int columnIndex = result.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (columnIndex >= 0)
            	resultName = result.getString(columnIndex);
            
            /* 
             * Fail over to title if no display name
             */
            if (resultName == null)
            	columnIndex = result.getColumnIndex(android.provider.MediaStore.MediaColumns.TITLE);
            if (columnIndex >= 0)
            	resultName = result.getString(columnIndex);
            
            /* 
             * Fail over to date_added if no title
             */
            if (resultName == null)
            	columnIndex = result.getColumnIndex(android.provider.MediaStore.MediaColumns.DATE_ADDED);
            if (columnIndex >= 0)
            	resultName = result.getString(columnIndex);
            
            result.close();
        }
        Log.e("o1.f", "Content name from " + uri + " IS " + resultName);
        
        return resultName;
    }
	
	public final boolean checkLicense() {
		try {
			// Check to make sure the product is licensed, at most once a minute
			long t = System.currentTimeMillis();
			// lastLicenseCheck starts at 0, so the first call always checks. Later calls within
			// 60000 ms return true without checking.
			if (t - lastLicenseCheck > 60000L)
			{
				lastLicenseCheck = t;
				
		    	SiteLicense site = LicenseManager.getInstance().getSiteLicense(false);
				// A site license that covers productCode returns true. Otherwise the access
				// manager is asked for a license, dismissable according to licenseDismissable, and
				// false is returned.
				if (site != null && site.allows(productCode))
				{
					return true;
				}
				
				// No, start the account selection process
				AccessManager manager = accessManager;
				AccessCallback callback = new AccessCallback(this);
				manager.dismissable = licenseDismissable;
				manager.forced = false;
				manager.requestLicense(this, null, callback);
				
				return false;
			}
			Log.w("o1.f", "License check skipped, too soon");
			return true;
		} catch (StorageException ee) {
			// A StorageException is shown as an error but still returns true, so resumeLocation
			// goes on to the file list.
			String msg = ErrorFormatter.format(getResources().getString(R.string.action_license_request_reserve) + " ", ee);
			Log.e("o1.f", "Error checking current license " + msg);
        	ProgressDialog2.newInstance(this.getString(R.string.strerror),msg).r0(C(),"Error Dialog");
        	return true;
		}
	}

	public final void showSurfaceDialog()
	{
		// The dialog is kept in surfaceDialog until onSurfaceSelectionCancelled or
		// onSurfacesSelected clears it.
		SurfaceSelectionDialog sd = new SurfaceSelectionDialog();
		surfaceDialog = sd;
		DesignProjectController proj = project;
		sd.listener = this;
		sd.project = proj;
		sd.activity = this;
		sd.r0(C(), "Surface selection dialog");
	}
	
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 0: // the file list's Exit ends the app as the settings screen's does
        case 2:
        	// Back on the file list or on GPS setup leads to handleBackExit. A CheckUpdate extra
        	// forces an update check with the stored check time.
        	if (resultCode == -42) {
        		// BACK PRESSED
        		handleBackExit();
        	} 
        	if (data != null && data.hasExtra("CheckUpdate")) {
        		updateChecker.checkForUpdate(true, ((SharedPreferences) Binder.settings.prefs).getLong("settings*version*check*time", 0L));
        	}
        	break;
        // For request 4, a successful result with no project runs an automatic update check, and a
        // result code of 0 exits the app.
        case 4:
            if (resultCode == RESULT_OK && project == null) {
            	updateChecker.checkForUpdate(false, ((SharedPreferences) Binder.settings.prefs).getLong("settings*version*check*time", 0L));
        	} else if (resultCode == 0) {
        		/* if filelist wasn't called because the version check was called, exit app */
        		exitApp();
        	}
            break;
        default:
        	break;
        }
	}
    
    public void openFileList() {
        // Uses request code 0, whose result both onActivityResult and handleActivityResult handle;
        // New is passed as true.
        Intent intent = new Intent(this, TabbedFilelistActionBar.class);
        intent.putExtra("New", Boolean.TRUE);
        startActivityForResult(intent, 0);
    }
    
    public final void exitApp() {
        // Location updates stop and the provider closes; then unfinished loader and reload tasks
        // are cancelled and the activity finishes.
        try {
        	if (locationManager.getCurrentProvider() != null)
        	{
        		locationManager.removeUpdates(this);
        	}
        } catch (SecurityException e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getText(R.string.mb_title_gps_error));
            builder.setMessage(this.getText(R.string.mb_msg_gps_error) + e.getMessage());
            builder.show();
        }
        locationManager.closeProvider();
        
        AsyncTask<?, ?, ?> tempTask = projectLoader;
        if (tempTask != null && tempTask.getStatus() != AsyncTask.Status.FINISHED) {
            tempTask.cancel(true);
        }
        tempTask = reloadTask;
        if (tempTask != null && tempTask.getStatus() != AsyncTask.Status.FINISHED) {
            tempTask.cancel(true);
        }
	    
	    finish();
	
	    // With an open server connection, the connection is closed on the thread pool and the
	    // process is not exited here; without one, System.exit(0) ends it at once.
	    ServerConnection server = AccessManager.instance.connection;
	    
	    if (server != null) {
    		String op = this.getString(2131755022);
    		AccessOperation closeOp = new CloseConnectionOp(op, server);
    		(new AsyncAccessTask(this, new B3.o_2(28))).
				executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new AccessOperation[]{closeOp});
	    } else {
	        System.exit(0);
	    }
    }
    
    public final void handleBackExit() {
    	// Pending deferred jobs show dialog 7 and stop the exit.
    	if (AccessManager.instance.getJobService().hasPendingJobs()) {
            showDialog(7);
            return;
        }
    	try {
        	SiteLicense site = LicenseManager.getInstance().getSiteLicense(false);
    		if (site != null && site.allows(productCode))
    		{
		        // For resolved license types 0, 2 and 4 with an active network, dialog 3 is
		        // removed and shown again, so createDialog rebuilds it with the current site name;
		        // the choice then reaches onClick(DialogInterface).
		        int type = CategoryResolver.resolve(site.type);
	        	if (type == 0 || type == 2 || type == 4) {
		        	ConnectivityManager cm = (ConnectivityManager) 
		        			getSystemService(Context.CONNECTIVITY_SERVICE);
		        	
		        	NetworkInfo ni = cm.getActiveNetworkInfo();
		        	if (ni != null && ni.isConnected()) {
		        		// show checkin dialog
		        		removeDialog(3);
			        	showDialog(3);
			        	return;
    	        	}
    	        }
    		}
			
        	// Otherwise the default back handling runs, with its exceptions only logged, and
        	// exitApp follows.
        	try {
        		super.onBackPressed();
        	} catch (Exception e) {
        		Log.w("o1.f", "Complaining about onBackPressed: "+e.getMessage());
        	}
        	exitApp();
    	} catch (Exception ee) {
        	// A failure, such as reading the site license, shows an error dialog and the app stays
        	// open.
        	String msg = ErrorFormatter.format("Releasing a key error", ee);
            Log.e("o1.f", msg);
        	ProgressDialog2.newInstance(this.getString(R.string.strerror),msg).r0(C(),"Error Dialog");
        } 
    }
    
    @Override
    public void onBackPressed() {
    	// An open settings panel absorbs back; only when it is closed does back lead to the exit
    	// path.
    	if (slidingPanel!=null && slidingPanel.isShown())
        	toggleSettingsPanel();
        else
        	handleBackExit();
    }

	public void refreshGlView() {
		// Also clears the application's current task, which startRender would otherwise cancel on
		// its next call.
		GLBaseView view = glView;
		if (view != null) 
			view.requestRender();
		application.setCurrentTask(null);
	}
	
	public final Dialog createDialog(int id)
    {
		Dialog dialog;

    	switch (id) {
    	
    	// Id 2 is shown by onTaskEvent for an OutOfMemoryError.
    	case 2:
    		AlertDialog.Builder outOfMemoryDialog = new AlertDialog.Builder(this);
    		outOfMemoryDialog.setMessage(getString(R.string.initing_msg));
    		outOfMemoryDialog.setPositiveButton(getString(R.string.action_ok), null);
    		dialog = outOfMemoryDialog.create();
    		break;
    		
    	// The release dialog is kept in releaseKeyDialog so onClick can recognise it. If the site
    	// license lookup or the formatting throws, an error is shown and null is returned.
    	case 3:
    		try {
    			final SiteLicense site = LicenseManager.getInstance().getSiteLicense(false);
    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
    			builder.setMessage(String.format(getString(R.string.license_release_check_message), site.siteName));
	    		builder.setPositiveButton(R.string.action_release_reserve, this);
	    		builder.setNegativeButton(R.string.action_release_none, this);
	    		builder.setCancelable(true);
	    		releaseKeyDialog = builder.create();
	    		releaseKeyDialog.setOnCancelListener(new ReleaseCancelListener());
	    		dialog = releaseKeyDialog;
	    	} catch (Exception ee) {
	    		String msg = ErrorFormatter.format(getResources().getString(R.string.action_setup_cache) , ee);
	    		Log.e("o1.f", "Error attempting to ask for release key: " + msg);
	        	ProgressDialog2.newInstance(getString(R.string.strerror),msg).r0(C(),"Error dialog");
	        	dialog = null;
	    	}
	    	
	    	break;
	    	
    	// Id 7 asks about pending jobs; yes only closes it, and no goes to DialogClickListener.
    	case 7:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage(getString(R.string.action_access_throbber));
	    	builder.setPositiveButton(R.string.yes, null);
	    	builder.setNegativeButton(R.string.no, new DialogClickListener(this, 3));
	    	
	    	dialog = builder.create();
	        break;
			
    	default:
    		dialog = null;
    	}
    	
    	return dialog;
    }
    
    public final void handleIntentData(Intent intent) {
    	
    	String errorMsg = null;
    	String intent_data = intent.getDataString();
    	
    	Bundle extras = intent.getExtras();
    	
    	/* check for a failed job first */
		if (extras != null) {
			// A failed-job id of 0 or more opens the jobs screen; with no project loaded, the job
			// service is stopped and this activity finishes. The intent's data is not looked at in
			// that case.
			long failedJobId = extras.getLong("com.dratalia.access.service.job_fail", -1L);
			if (failedJobId >= 0L) {
	            Log.d("o1.f", "Failed job ID == " + failedJobId);
	            startActivity(new Intent(this, TabbedJobsActionBar.class));
	            
	            if (project == null) {
	            	AccessManager.instance.getJobService().stop();
	            	finish();
	            }
	            return;
			}
		}
    	
    	if (intent_data != null) {
    		String project_path = null;
    		if (intent_data.startsWith("file://")) {
    			
    			try {
    				
    				fileListShown = true; //automatically open the project (instead of showing file selector)
    				
    				project_path = URLDecoder.decode(intent_data.substring(7),"UTF-8");
    				
    				File file = new File(project_path);
    				
    				Log.i("o1.f", "Auto open file " + project_path);
    				
    				ProjectManager pm = ProjectManager.getDefaultInstance();
    	  
    				final File localCacheDir = DocumentUris.getLocalCacheDir();

    				final String canonicalPath = file.getCanonicalPath();
    				
    				/* copy the file to the documents directory if it is NOT from there because that is where it is loaded from */
    				if (!canonicalPath.startsWith(DocumentUris.getDocumentsDir().getCanonicalPath())) {
    					
    					File localFile = new File(localCacheDir, file.getName());
    					InputStream in = new BufferedInputStream(new FileInputStream(file));
    					OutputStream out = new BufferedOutputStream(new FileOutputStream(localFile));
    					int length;
    					byte[] buffer = new byte[4096];
    					while ((length = in.read(buffer)) > 0) {
    						out.write(buffer, 0, length);
    					}
    					out.close();
    					in.close();
    					file = localFile;
    				} else {
    					/* if the file came from the local cache, use the original filename (instead of the possible temp file name) */
                        File cachedVersion = pm.getCachedFile(file);
                        if (cachedVersion != null) {
                        	file = cachedVersion;
                        }
    				}
    				
    				// The chosen file is recorded as the last one used before loading starts.
    				pm.saveLastFileUsed(file);
    				openProjectFile(file.getAbsolutePath());
    			} catch (Exception e) {
    				crashHelper.report(e);
    				errorMsg = String.format(getString(R.string.intent_opening_file_error), e.getMessage());
    				Log.e("o1.f", "Error opening a file from an auto file:// Intent", e);
    			}
    		} else if (intent_data.startsWith("content://")) {
    			try {
    				
    				fileListShown = true; //automatically open the project (instead of showing file selector)
    				
    				Uri uri = Uri.parse(intent_data);
    				
    				String filename = getDisplayName(uri);
    				
    			    ContentResolver resolver = getContentResolver();

    				InputStream input = resolver.openInputStream(uri);
    				
    				copyStreamToFile(input, filename);
    			} catch (SecurityException se) {
    				crashHelper.report(se);
    				errorMsg = String.format(getString(R.string.intent_opening_file_perm_error_content), se.getMessage());
    			} catch (Exception e) {
    				errorMsg = String.format(getString(R.string.intent_opening_content_error), e.getMessage());
    				Log.e("o1.f", "Error opening a file from an auto content:// Intent", e);
    			}
    		} else {
    			// Other schemes are rejected with the text before the first colon, such as http,
    			// or unknown when there is no colon.
    			String scheme = "unknown";
    			
    			int ix = intent_data.indexOf(':');
    			if (ix >= 0)
    				scheme = intent_data.substring(0, ix);

    			errorMsg = String.format(getString(R.string.intent_unsupported_error), scheme);
    		}
    		
    		// Only intents with data can show an error here; an intent with neither data nor a
    		// failed-job extra changes nothing.
    		if (errorMsg != null)
    		{
    			ProgressDialog2.newInstance(getString(R.string.strerror),errorMsg).r0(C(),"Error dialog");
    		}
    	}
    }
	    
	public final void updateGpsStatus(Location location)
	{
		Bundle extras = location.getExtras();
		if (extras != null)
		{
			// A Toast extra on the location is passed to toastHandler as the Message object.
			String toastMessage = extras.getString("Toast");
			
			if (toastMessage != null) {
				Message msg = new Message();
				msg.obj = toastMessage;
				toastHandler.sendMessage(msg);
			}
		}
		
		// The location becomes lastLocation, which onCompassChanged uses for true north and
		// onLocationChanged passes to the first ProjectionTask.
		Coordinate3 cloc = Coordinate3.fromLatLonAlt(location.getLatitude(), location.getLongitude(), location.getAltitude());
		Coordinate3 loc = lastLocation;
		if (loc != null)
		{
			double dx = loc.x - cloc.x;
			double dy = loc.y - cloc.y;
			
			Math.sqrt(dy * dy + dx * dx);
		}
		
		lastLocation = cloc;
		
		if (project != null)
		{
			String gpsFixTypeName = GPSDataStatus.UNKNOWN.name();
	    	// The fix type comes from the FixType extra, falling back to the UNKNOWN name when the
	    	// location has no extras.
	    	GPSDataStatus status = GPSDataStatus.valueOfName(extras != null ? extras.getString("FixType") : gpsFixTypeName);
	    	
	    	ProjectState appState = project;
	    	GpsState gps = appState.gpsState;
	    	// Local position, geo position and status are updated, and change 2 is fired, only
	    	// when a GPS state exists, its mode is not 1 and it has a projection.
	    	if (gps != null && gps.mode != 1)
	    	{
	    		ElevationData projection = (ElevationData) gps.projection;
	    		if (projection != null)
	    		{
	    			projection.toPoint(appState.localPosition = new Point3(), cloc);
	    			appState.geoPosition = cloc;
	    			appState.gpsStatus = status;
	    			appState.fireChange(2);
	    		}
	    	}
		}
	}

	/**
	 * Tests the point against the project bounds padded by a quarter of their size on each side.
	 * Example: bounds x 0 to 100 and y 0 to 40 give padding 25 and 10, so x -25 to 125 and y -10
	 * to 50 count as near.
	 */
	public final boolean isNearViewport(Point3 projPos)
	{
		BoundingBox box = project.getBounds();
		double w = Math.abs(((Point3) box.max).x - ((Point3) box.min).x) / 4.0;
		double h = Math.abs(((Point3) box.max).y - ((Point3) box.min).y) / 4.0;
		Vertex lower = (Point3) box.min;
		Vertex upper = (Point3) box.max;
		if ((projPos.x >= (lower.x - w)) && (projPos.x <= (upper.x + w)) &&
			 (projPos.y >= (lower.y - h)) && (projPos.y <= (upper.y + h)))
		{
		  return true;
		}
		
		return false;
	}
	
	/**
	 * Returns headers and keyed items in display order: one-argument CheckItems are headers, and
	 * updateTreeView nests each keyed item under the last header before it. Mesh entries appear
	 * only when DocumentUris.isEnabled() is true. project must be non-null, since the grid item
	 * reads its units flag.
	 */
	public ArrayList<TreeItem> buildTreeItems() {
		if (Binder.settings == null)
			return null;
		
		AppSettings settings = Binder.settings;
		
		ArrayList<TreeItem> treeElements = new ArrayList<TreeItem>();
		
		String labelStr = this.getString(R.string.reference_data);
		TreeItem item = new CheckItem(labelStr);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.data_lines);
		String keyStr = "Reference Data Lines";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.annotation);
		keyStr = "Reference Annotation";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.subgrade);
		keyStr = "Reference Subgrade";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.perimeters);
		keyStr = "Reference Perimeters";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.topo_surface);
		keyStr = "Reference Region";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		if (DocumentUris.isEnabled())
		{
			labelStr = this.getString(R.string.reference_mesh);
			keyStr = "Reference Mesh";
			item = new CheckItem(labelStr, keyStr, settings);
			treeElements.add(item);
		}
		
		labelStr = this.getString(R.string.difference_data);
		item = new CheckItem(labelStr);
		treeElements.add(item);
		
		labelStr = this.getString(2131755489);
		keyStr = "Difference Data Lines";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.annotation);
		keyStr = "Difference Annotation";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.stripping_lines);
		keyStr = "Difference Stripping Lines";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(2131755491);
		keyStr = "Difference Perimeters";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		if (DocumentUris.isEnabled())
		{
			labelStr = this.getString(R.string.difference_mesh);
			keyStr = "Difference Mesh";
			item = new CheckItem(labelStr, keyStr, settings);
			treeElements.add(item);
		}
		
		labelStr = this.getString(R.string.display);
		item = new CheckItem(labelStr);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.field_image);
		String[] labels = {getString(R.string.field_image_off),
				getString(R.string.field_image_60),
				getString(R.string.field_image_only),
				getString(R.string.field_image_transparent)};
		keyStr = "Background-display";
		// A radio item with four labels, starting at value 0; onSettingChanged treats 0 as a
		// reason to render again.
		item = new RadioItem(labelStr, keyStr, settings, 0, labels);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.grid_lines);
		this.getString(R.string.units_increment);
		DesignProjectController proj = project;
		boolean useFeet = proj.useUsFeet;
		item = new GridEditItem(labelStr, proj, settings, useFeet);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.benchmarks);
		keyStr = "Difference Benchmarks";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		labelStr = this.getString(R.string.grade_cutfill_lines);
		keyStr = "Grade Cut/Fill Lines";
		item = new CheckItem(labelStr, keyStr, settings);
		treeElements.add(item);
		
		return treeElements;
	}

	@Override
	public void onSettingChanged(String key)
	{
		// Changes that arrive before an application and a project exist are ignored.
		if (application == null || project == null)
			return;

		// Annotation toggles rebuild annotation in mode 2 and return without the render request at
		// the end.
		if (key.equals("Reference Annotation") || key.equals("Difference Annotation"))
		{
			SurfaceBuildTask retask = new SurfaceBuildTask(this, application.project, 2);
			retask.execute(new String[]{"Loading annotation"});
			return;
		}
		
		Element r_3elem = project.layerManager.getLayer(ExecutionMode.THREE_D_DISPLAY);
		// render3d is true when Background-display changed while settings are inactive or set to
		// 0.
		boolean render3d = key.equals("Background-display") && 
			(!Binder.settings.isActive() || Binder.settings.getInt("Background-display")==0);
		
		// A full render runs for that case, for grid increment changes, for mesh toggles and for a
		// Background-display change whose 3D layer is missing or unloaded; any other key reloads
		// the project without resetting the isopach.
		if (render3d || key.equals("Grid-Increment") ||
				(key.equals("Background-display") && (r_3elem == null || !((Drawable2)r_3elem).isLoaded())) ||
				key.equals("Reference Mesh") ||
				key.equals("Difference Mesh"))
		{
			startRender(project);
		} else {
			reloadProject(false);
		}
		
		// A key containing " (OTHER)" names a surface: "Borrow (OTHER)" gives sName Borrow, and
		// every top element whose name contains Borrow is shown or hidden by the otherKey setting.
		if (key.contains(" (OTHER)"))
		{
			String sName = key.replace("(OTHER)", "").trim();
			AppSettings settings = Binder.settings;
			boolean isEnabled = settings.getBoolean(AppSettings.otherKey(key), false);
			
			// show or hide every element belonging to this surface
			for (Element child : (ArrayList<Element>) project.topElements)
			{
				if (((Drawable2) child).getName() == null || !((Drawable2) child).getName().contains(sName))
					continue;
				((Drawable2) child).setVisible(isEnabled);
			}
			
			// When the key itself is on, the first grid layer named exactly sName is loaded in a
			// LoadTask if it is enabled, not yet loaded, and neither the reference nor the
			// difference annotation.
			if (Binder.settings.getBoolean(key, false))
			{
				Layer other = null;
				for (Layer layer : (ArrayList<Layer>) project.currentGrid.layers)
				{
					if (sName.contentEquals(layer.name))
					{
						other = layer;
						break;
					}
				}
				if (other != null)
				{
					boolean isLoaded = other.loaded;
					boolean isDiff = (project.getDifferenceAnnotation() != other);
					boolean isRef = (project.getReferenceAnnotation() != other);
					if (isEnabled && !isLoaded && isRef && isDiff)
					{
						LoadTask loadTask = new LoadTask(this, other.name);
			    		loadTask.setListener(this);
			    		loadTask.execute(new DesignProjectController[]{project});
					}
				}
			}
		}
		
		glView.requestRender();
	}
	
	public final void startRender(DesignProjectController aActiveProjectController)
	{
		// mapLoading stays true from here until onTaskEvent case 3, and while it is true later
		// calls return at once. The application's current task is cancelled and replaced by the
		// new ProjectSurfaceTask.
		if(mapLoading)
			return;
		
		AsyncTask tempTask = application.currentTask;
		
		if (tempTask != null)
		{
			tempTask.cancel(true);
		}
		
		ProjectSurfaceTask loadTask = new ProjectSurfaceTask(application, getString(R.string.progress_rendering));
		loadTask.setListener(this);
	    application.setCurrentTask(loadTask);
	    
    	loadTask.execute(new DesignProjectController[]{aActiveProjectController});
    	mapLoading = Boolean.TRUE;
	}

	/**
	 * Called by openProjectFile for each file opened; the FileLoadTask fills the returned project.
	 */
	public abstract DesignProjectController createProject();

	/**
	 * Both surface callbacks only clear surfaceDialog; the selected layers are not used here.
	 */
	@Override
	public void onSurfaceSelectionCancelled()
	{
		surfaceDialog = null;
	}

	@Override
	public void onSurfacesSelected(Layer originalLayer, Layer selectedLayer, boolean cancelled)
	{
		surfaceDialog = null;
	}
	
	// TASK RESULT HANDLER
	
	@Override
	public void onTaskEvent(int task, Throwable throwable, BackgroundTask result)
	{				
		// Errors are shown first, but the switch below still runs for the same event. An
		// OutOfMemoryError shows dialog 2 without a crash report.
		if (throwable != null)
		{
			if (throwable instanceof OutOfMemoryError) {
				showDialog(2);
			} else {
				crashHelper.report(throwable);
				String msg = ErrorFormatter.format("Processing error: ", throwable);
	        	ProgressDialog2.newInstance(this.getString(R.string.strerror),msg).r0(C(),"Error dialog");
			}
		}
		
		switch (task) {
		// Case 3 ends the render that startRender began, allowing the next one, and clears the
		// current task.
		case 3:
			mapLoading = Boolean.FALSE;
			refreshGlView();
			break;
		/* handle file loaded by filelist activity */
		case 1:
			openProject((FileLoadTask) result);
            break;
		/*
		 *  image render
		 */
		case 100:
		{
			// projectTask is cleared, and the isopach is the last grid layer of type 3.
			Isopach isopach = null;
			projectTask = null;
            
            DesignProjectController cproj = project;
            if (cproj != null) {
            	Grid gproj = cproj.currentGrid;
            	if (gproj != null) // a new project (no file read) has no grid
            	for (Layer other : (ArrayList<Layer>) gproj.layers)
				{
					if (other.type == 3)
					{
						isopach = (Isopach) other;
					}
				}
            	
            	boolean hasBoth = project.hasReference() && project.hasDifference();
            	
            	// true when any contour of the isopach already has an image
            	boolean hasImages = false;
            	if (isopach != null)
            	{
            		Iterator iterator = isopach.contours.iterator();
            		while (iterator.hasNext())
            		{
            			if (((Contour) iterator.next()).image != null)
            			{
            				hasImages = true;
            				break;
            			}
            		}
            	}
            	// An image alone is not enough: the isopach must also report elevations.
            	if (hasImages)
            		hasImages = isopach.hasElevations();
            	
            	// While picking is allowed and both surfaces or isopach images exist, the grid
            	// takes the isopach and a new reload task replaces any running work; its result
            	// returns through onTaskEvent.
            	if (( hasBoth || hasImages ) && project.pickAllowed)
            	{
            		gproj.setIsopach(isopach);
            		
            		cancelTasks();
            		
            		reloadTask = new SurfaceBuildTask(this);
            		reloadTask.setListener(this);
            		reloadTask.rebuild = needsReload;
            		DesignProjectController current = project;
        			boolean needsTask = current.surfaceLoadRequested;
        			current.clearCancel();
            		
            		reloadTask.execute(new DesignProjectController[]{project});
            		return;
            	}
            	// Images with picking already off go straight to finishLoading.
            	if (hasImages && !project.pickAllowed) {
            		finishLoading();
            		return;
            	}
            	// Otherwise a project with unsaved data gets a toast naming what is missing: both
            	// surfaces, only the reference or only the difference.
            	if (project.hasUnsavedData()) {
        			if (!project.hasReference() && !project.hasDifference()) {
        				Toast.makeText(this, this.getResources().getString(R.string.mb_title_missing_comparison), Toast.LENGTH_LONG).show();
        			} else if (!project.hasReference()) { //missing ref
        				Toast.makeText(this, this.getResources().getString(R.string.mb_title_missing_reference), Toast.LENGTH_LONG).show();	            				
        			} else if (!project.hasDifference()) { //missing diff
        				Toast.makeText(this, this.getResources().getString(R.string.mb_title_missing_difference), Toast.LENGTH_LONG).show();
        			}
        		}
            	finishLoading();
            }
			break;
		}
		// Case 102 finishes loading directly.
		case 102:
			finishLoading();
			break;
		}
	}
	
	public void finishLoading() {
		reloadTask = null;
		
		try {
	        Grid pTest = project.currentGrid;
	        if(pTest!=null) {
	        	Isopach iTest = pTest.isopach;
	        	if(iTest!=null) {
	        		// When the isopach has lost its top or bottom layer but a layer with the
	        		// stored name exists, both surfaces are reassigned by name.
	        		Layer topSurf = pTest.findLayer(iTest.getTopSurfaceName());
	        		Layer bottomSurf = pTest.findLayer(iTest.getBottomSurfaceName());
	        		//check top/bottom name match
	        		if( 
			        	( iTest.topLayer == null && topSurf != null ) || 
			        	( iTest.bottomLayer == null && bottomSurf != null )
			        )
	        		{
		        		iTest.setSurfaces(topSurf, bottomSurf);
	        		}
	        	}
	        }
	        
			// A render starts and picking is turned off, so a later case-100 event goes to
			// finishLoading instead of building a reload task.
			startRender(project);
			DesignProjectController current = project;
			current.pickAllowed = false;
			projectLoaded = (current != null);
		} catch (Throwable e) {
            //failure to build grid from project
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // A failure is shown as a bad-data dialog; needsReload is cleared either way.
            builder.setTitle(this.getText(R.string.mb_title_bad_data_list));
            builder.setMessage(ErrorFormatter.format("", e));
            builder.show();
		}
		
		this.needsReload = false;
	}
	
	public final void reloadProject(boolean jumpToZero) {
		if (project!=null)  {
			// Builds of a running reload are cancelled first; needsReload is then cleared, so
			// startProjectTask runs with rebuild false.
			if (reloadTask != null && reloadTask.getStatus() != AsyncTask.Status.FINISHED)
			{
				project.cancelBuilds();
			}

			needsReload = false;
			
			DesignProjectController cproj = project;
			Grid proproj = cproj.currentGrid;
			
		   	// Nothing starts when the project has no grid.
		   	if (proproj != null) {
				// jumpToZero re-enables picking and marks the isopach dirty, invalidated, unloaded
				// and stale, so the next case-100 event can take the rebuild branch.
				if (jumpToZero) 
				{
					cproj.pickAllowed = true;
					Isopach isopach = proproj.isopach;
					if (isopach != null)
					{
						isopach.dirty = true;
						isopach.invalidate();
						isopach.loaded = false;
						isopach.stale = true;
					}
				}
		   			
				startProjectTask(needsReload);
		   	}
        }
	}
	
	/**
	 * Project builds are cancelled first; then each of the render, project and reload tasks that
	 * has not finished is cancelled with interruption.
	 */
	public final void cancelTasks()
	{
		DesignProjectController proj = project;
		if (proj != null)
			proj.cancelBuilds();
		
		if (renderTask != null && renderTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			renderTask.cancel(true);
		}
		
		if(projectTask!=null && projectTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			projectTask.cancel(true);
		}
		
		if (reloadTask != null && reloadTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			reloadTask.cancel(true);
		}
	}

// LIFECYCLE
	
	public final void initAppState(Bundle savedInstanceState) {
		// Holds the super.onCreate call; onCreate calls it after setting application.
		super.onCreate(savedInstanceState);
		
		// This activity registers as a listener on the shared location manager instance.
		locationManager = LocationManager.GetInstance(this);
		locationManager.addLocationListener(this);
		
		app = (SmartSuiteApp) getApplication();

		// A CrashReporter wrapping the previous default handler is installed only while no crash
		// helper is set.
		if (crashHelper == null)
		{
			DeviceInfo.init(this);
			
			Thread.UncaughtExceptionHandler eh = Thread.getDefaultUncaughtExceptionHandler();
			String appKey = app.appKey;
			CrashReporter ueh = new CrashReporter(eh);
			Thread.setDefaultUncaughtExceptionHandler(ueh);
			setCrashHelper2(ueh);
		}
		
		crashHelper.putValue("com.dratalia.crash.build_number", getString(R.string.build_version));
		
		TaskNotifier.start();
		
		String appKey = app.appKey;
		
		DeferredUploader uploader = new DeferredUploader(this);
		
		// The AccessManager singleton is created on first use, and every activity instance gives
		// it a new DeferredUploader.
		if (AccessManager.instance == null) {
			AccessManager.instance = new AccessManager(this, appKey);
		}
		
		AccessManager manager = AccessManager.instance;
		
		manager.uploader = uploader;
		
		accessManager = manager;
		
		// baseTitle keeps the launch title, which openProject sets again once a project is loaded.
		baseTitle = getTitle().toString();
		
		updateChecker = new UpdateChecker(this, app, this);
		
		compass = Compass.GetInstance(this);
        compass.addCompassListener(this);
        compass.setDisplayOrientationCorrection(getWindowManager().getDefaultDisplay());
        
        ProjectManager.getInstance(this);
		
		K_2 bar = this.B();
		if (bar != null) {
			bar.D();
			// Display entire icon
			bar.F(getApplicationInfo().logo);
		}

		// The subclass views are created before setProject, so the project can be bound to glView
		// and mapView.
		initMapViews();
		initControls();
		
		setProject(app.project);
		if (project != null && baseTitle != null)
	        setTitle(baseTitle);
		
		// A failure setting the product code is logged, not thrown.
		try {
			LicenseManager.getInstance().setProductCode(productCode);
		} catch (Exception e) {
			Log.e("o1.f", "Error setting the product code with the license manager", e);
		}
	}
	
	/**
	 * Stores the helper, adds the build number and device serial to it, and passes it to the
	 * license and location managers; a failure reaching the license manager is only logged.
	 */
	public final void setCrashHelper2(CrashHelper aCrashHelper)
	{
		crashHelper = aCrashHelper;
		aCrashHelper.putValue("com.dratalia.crash.build_number", getString(R.string.build_version));
		crashHelper.putValue("com.dratalia.crash.serial", DeviceInfo.getSerial());
		try {
			LicenseManager.getInstance().crashHelper = aCrashHelper;
		} catch (Throwable e) {
			Log.w("o1.f", "Error setting crash helper for app", e);
		}
		LocationManager.GetInstance(this).setCrashHelper(aCrashHelper);
		
		crashHelper.attach(null);
	}
	
	/**
	 * The rod shape is read from the current provider's resource, or from rod_large when no
	 * provider exists. Parsed objects, plus any built mesh, become the project's pending items and
	 * change 0 is fired; errors are logged.
	 */
	public final void loadShapeResource(DesignProjectController proj) {
		AbstractLocationProvider provider = locationManager.getCurrentProvider();
		
		int shapeRes = provider != null ? provider.getShapeResource() : R.raw.rod_large;
		
		InputStream rawInputStream = getResources().openRawResource(shapeRes);
		
		try {
			PovShapeParser shapeParser = new PovShapeParser(new InputStreamReader(rawInputStream), proj.useUsFeet);
			
			MeshRenderer buff = shapeParser.renderer;
			ArrayList gis = shapeParser.objects;
    		
            if (buff != null)
            {
            	gis.addAll(buff.build());
            	shapeParser.renderer = null;
            }
            
            if (gis != null) {
            	DesignProjectController current = project;
            	if (current != null) {
            		current.pendingItems = gis;
            		current.fireChange(0);
            		return;
            	}
    		}
		} catch (Exception e) {
    		Log.e("o1.f", "Error opening rod resource", e);
    	}
	}

	/**
	 * Opens GPS setup limited to the internal GPS with request code 2, which handleActivityResult
	 * treats like the file list's; the device name and the message go along only when given.
	 */
	public void showGpsError(String msg, LocationDevice device)
	{
		Intent callbackIntent = new Intent(this, GpsSetupActivity.class);
		
		Bundle extras = new Bundle();
		extras.putInt("*param*internal-gps-only", 1);
		if (device != null)
		{
			extras.putString("*param*error-device-name", device.getName());
		}
		
		if (msg != null)
		{
			extras.putString("*param*error-message", msg);
		}
    	
    	callbackIntent.putExtras(extras);
    	startActivityForResult(callbackIntent, 2);
	}
	
	/**
	 * The device is stored before the null check, and null opens setup without a message.
	 * Otherwise it becomes the provider with updates at zero interval and distance and its
	 * properties are saved; a failure opens setup with the formatted message and the device.
	 */
	public final void connectGps(BuiltInGPSDevice device) {
		gpsDevice = device;
		
		if (device == null)
		{
			showGpsError(null, null);
			return;
		}
		
		try {
			this.locationManager = LocationManager.GetInstance(this);
			this.locationManager.setProvider(gpsDevice);
			this.locationManager.requestLocationUpdates(0, 0, this);
			locationManager.saveProperties();
		} catch (Exception e) {
			String originalMessage = getResources().getString(R.string.failed_connection) + ". ";
			String msg = ErrorFormatter.format(originalMessage, e);
			Log.e("o1.f", msg);
			showGpsError(msg, gpsDevice);
		}
	}
	
	/**
	 * The current project is cleared and the current task dropped before a new project is created,
	 * so the views stop showing the old project while the file loads.
	 */
	public void openProjectFile(String aFileName) {
		setProject(null);
		application.setCurrentTask(null);
		ProgressTask.mark("Read2Render");
		
		project = null;
		firstFixSent = false; // the first fix of each opened project counts: a new one is placed at it
		
		DesignProjectController ncproj = createProject();		
		
		// Twenty group labels go into the new project's labelTexts; the feature cache then maps
		// six features to entries at the project's label index fields, so those indexes must fall
		// within this list.
		ArrayList<String> desiredGroups = new ArrayList<String>();
		desiredGroups.add(this.getString(2131755147));
		desiredGroups.add(this.getString(2131755379));
		desiredGroups.add(this.getString(2131755068));
		desiredGroups.add(this.getString(2131755436));
		desiredGroups.add(this.getString(2131755438));
		desiredGroups.add(this.getString(2131755486));
		desiredGroups.add(this.getString(2131755271));
		desiredGroups.add(this.getString(2131755153));
		desiredGroups.add(this.getString(2131755205));
		desiredGroups.add(this.getString(2131755527));
		desiredGroups.add(this.getString(2131755374));
		desiredGroups.add(this.getString(2131755270));
		desiredGroups.add(this.getString(2131755549));
		desiredGroups.add(this.getString(2131755885));
		desiredGroups.add(this.getString(R.string.stripping_lines));
		desiredGroups.add(this.getString(2131755699));
		desiredGroups.add(this.getString(2131755459));
		desiredGroups.add(this.getString(2131755262));
		desiredGroups.add(this.getString(2131755578));
		desiredGroups.add(this.getString(2131755077));
		
		ArrayList labels = ncproj.labelTexts;
		labels.addAll(desiredGroups);
		
		// Features without a case get no cache entry.
		for (Feature feature : Feature.values())
        {
			HashMap valueCache = ncproj.cache;
			switch (feature) {
			
			case DATALINES:
				valueCache.put(Feature.DATALINES, (String) labels.get(ncproj.labelBase));
				break;
			
			case PERIMETERS:
				valueCache.put(Feature.PERIMETERS, (String) labels.get(ncproj.labelSlot1));
	        	break;
			
			case ANNOTATION:
				valueCache.put(Feature.ANNOTATION, (String) labels.get(ncproj.labelSlot2));
	        	break;
				
			case ADJUSTMENT:
				valueCache.put(Feature.ADJUSTMENT, (String) labels.get(ncproj.labelSlot3));
				break;

			case REPORTS:
				valueCache.put(Feature.REPORTS, (String) labels.get(ncproj.labelSlot4));
				break;
				
			case CUTFILL:
				valueCache.put(Feature.CUTFILL, (String) labels.get(ncproj.labelSlot5));
				break;
			}
        }
		
		// The read-only FileLoadTask is kept in projectLoader so onCancel and exitApp can reach
		// it; its completion arrives at onTaskEvent case 1 and then openProject.
		FileLoadTask loadTask = new FileLoadTask(this, ncproj);
		
		projectLoader = loadTask;
		loadTask.readOnly = true;
		
		loadTask.setListener(this);
		
		/*
         * Load the file to be rendered
         */
		projectLoader.execute(new String[]{aFileName});
        
		// projectLoaded stays false until finishLoading sets it.
		projectLoaded = false;
	}
	
	/**
	 * setFollowMode pushes the mode into this control, and onAutoPanChanged is its listener
	 * callback.
	 */
	public AutoPanView autoPan;
	
	/**
	 * May be null; onOptionsItemSelected checks it before swapping the zoom items.
	 */
	public Menu optionsMenu;
	/**
	 * Same object as app; onCreate sets this field and initAppState sets app.
	 */
	public SmartSuiteApp application;
	public SlidingPanel slidingPanel;
	public ViewSettings settingsView;
	/**
	 * View id looked up in onCreate for the settings tree; -1 unless a subclass sets it.
	 */
	public int settingsViewId = -1;
	public final int mapViewId = -1;
	public SurfaceSelectionDialog surfaceDialog;
	/**
	 * Project shown by this screen; setProject and openProjectFile replace it, and most handlers
	 * check it for null.
	 */
	public DesignProjectController project;
	public ProjectGLView glView;
	public DrataliaMapView mapView;
	public FlightProcessingView flightView;
	public ScaleInfoView scaleInfo;
	
	/**
	 * True after finishLoading, false from openProjectFile until then.
	 */
	public boolean projectLoaded;
	/**
	 * Set once follow recentering starts and reset by setProject.
	 */
	public boolean followLocation = false;
	public boolean followMode = true;
	/**
	 * Set by the first location handled for an uncalibrated project and cleared in
	 * openProjectFile.
	 */
	public boolean firstFixSent;
		
	/**
	 * 0 to 100 from the transparency seek bar; onResume applies it times 0.01 as the map alpha.
	 */
	public int mapTransparency;
	/**
	 * 1-based display mode cycled by the expand button, starting at 1.
	 */
	public int displayMode = 1;
	public AlertDialog releaseKeyDialog;
	public CrashHelper crashHelper;
	public Compass compass;

	public LocationDevice gpsDevice;
	/** A connection to the GPS device is being set up. */
	public boolean connecting;
	
	public TrackingController feedback;
	public AudioManager audioManager;

	public AccessManager accessManager;
	
	public UpdateChecker updateChecker;
	
	/**
	 * Task handles that cancelTasks and exitApp cancel when unfinished; reloadTask is made by
	 * onTaskEvent case 100 and cleared by finishLoading.
	 */
	public BackgroundTask renderTask;
	public SurfaceBuildTask projectTask;
	public FileLoadTask projectLoader;
	public SurfaceBuildTask reloadTask;
	
	public SmartSuiteApp app;
	public LocationManager locationManager;
	
	/**
	 * Product checked by checkLicense and passed to the license manager in initAppState; this
	 * class never assigns it.
	 */
	public static String productCode;
	/**
	 * Static, so it outlives an activity instance: once set, resumeLocation and checkVersionUpdate
	 * no longer open the file list.
	 */
	public static boolean fileListShown;
	/**
	 * Receives messages holding Toast text from updateGpsStatus.
	 */
	public WeakTargetHandler toastHandler = new WeakTargetHandler(this, 26);

	public boolean licenseDismissable = true;
	/**
	 * Starts true, so the first startProjectTask from openProject asks for a rebuild;
	 * finishLoading and reloadProject clear it.
	 */
	public boolean needsReload = true;
	public String baseTitle;

	/**
	 * Time in milliseconds of the last real license check; the initial 0 forces the first check.
	 */
	public long lastLicenseCheck;

	/**
	 * Reference position for the movement-based heading in updateCompassHeading.
	 */
	public Point3 lastCompassPoint;
	/**
	 * Position the views follow; null after setProject until the next location update.
	 */
	public Point3 followPoint;

	public Coordinate3 lastLocation;
	
	/**
	 * Receives empty message 0 on the first location update of an uncalibrated project.
	 */
	public final WeakTargetHandler locationHandler = new WeakTargetHandler(this, 18);
      
    /**
     * True while a render from startRender runs; onTaskEvent case 3 sets it back to false.
     */
    public Boolean mapLoading = Boolean.FALSE;

    public final Handler uiHandler = new Handler();
}
