package com.dratalia.smartdirt;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import app.design.DesignProjectController;
import app.design.LayerOptions;
import app.elevation.MapPointFragment;
import app.elevation.MapPointHost;
import app.elevation.SettingsScreen;
import app.elevation.TrackerFragment;
import app.elevation.TrackerHost;
import app.filelist.WeakTargetHandler;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;
import app.graphql.GraphqlClient;
import app.maptasks.HxdrAssetTask;
import app.maptasks.SpatialSetupTask;
import app.project.DocumentUris;
import app.project.Photo;
import app.render.RenderBuilder;
import app.scene.ActivityTask;
import app.scene.DismissListener;
import app.scene.ItemClickListener;
import app.scene.LongClickListener;
import app.scene.Project;
import app.scene.UploadDialogListener;
import app.survey.SurveyTracker;
import app.survey2.SurveySaveTask;
import app.survey3.SurveyActivity;
import app.tracker.MeasurementTracker;
import app.ui.dialog.SettingsFragment;
import app.ui.tree.TreeAdapter;

import com.dratalia.activity.StatisticsActivity;
import com.dratalia.geometry.GeometryException;
import com.dratalia.location.LocationDevice;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.views.MeasureEditView;
import com.dratalia.smartsuite.activity.MeasureReportActivity;
import com.dratalia.smartsuite.graphics.DrataliaMapView;
import com.dratalia.smartsuite.graphics.GraphicsRegistry;
import com.dratalia.smartsuite.graphics.ProjectGLView;
import com.dratalia.smartsuite.graphics.ViewState;
import com.dratalia.smartsuite.view.FlightProcessingView;
import com.dratalia.view.AutoPanView;

import dialogs.ProgressDialog2;

import layers.LayerManager;

import versioning.ProjectsCallback;

/**
 * The main screen: the design project's map with the survey and tracking panels. It creates
 * the survey controller for each project it opens and hands the panels the survey, the tracker
 * and the location provider.
 */
public class SmartDirtActivity extends SurveyActivity implements MapPointHost, TrackerHost {
    /** Guards changes to the controller's operation and selection. */
    public static final Object LOCK = new Object();

    static {
        // The product the licence keys must list for this app.
        productCode = "SmartDirt";
    }
    /** Request code of the camera started by takePhoto. */
    public static final int REQUEST_PHOTO = 9;

    /** Survey controller of the open project. */
    public DesignProjectController controller;
    /** Action waiting for the user's answer to a dialog, or null. */
    public ActivityTask pendingAction;
    public LocationManager provider;
    /** Tracks, photos and notes of the open project. */
    public MeasurementTracker surveyTracker;
    /** Survey of points of the open project. */
    public SurveyTracker surveyTrackerHolder;
    public TreeAdapter treeAdapter;
    /** Method 1, 2 or 3 chosen last; it also picks the export format of an upload (UploadDialogListener). */
    public int defaultAlignMethod = 1;
    /** Set when the project is left without saving it first. */
    public boolean skipFileSave;
    /** Which of the three elevation sources (1-based) the elevation dialog (message 30) names. */
    public int elevationSource = 1;
    /** Runs the screen's messages on the main thread: 30 opens the elevation entry dialog. */
    public final WeakTargetHandler handler = new WeakTargetHandler(this);
    /** Mode of the main screen: 2 plain survey, 5 survey with alignment, TRACKER_MODE tracks, notes and photos. */
    public int viewMode;
    public static final int TRACKER_MODE = 1;
    /** File the camera writes the last photo to. */
    public File photoFile;

    /** Tag of the tool panel shown beside the map. */
    public static final String PANEL_TAG = "panel";

    /**
     * A new survey controller for the project being opened, with its drawing state (the map view's
     * state is its draw context, whose scale its picks use) and its layer manager, which tells it of
     * the layers it can pick. Its GPS positions go through its elevation data,
     * from the device that the location manager drives (live), which its GPS reconnect keeps.
     */
    @Override
    public DesignProjectController createProject() {
        SurveyAlignmentController survey = new SurveyAlignmentController();
        survey.drawContext = glView.viewState;
        survey.graphics = new RenderBuilder(survey.drawContext);
        survey.layerManager = new LayerManager(this, new Project(), survey.readOnly, survey);
        survey.layerManager.listeners.add(survey);
        survey.gpsState.projection = survey.getElevationData();
        LocationDevice device = locationManager.getCurrentDevice();
        if (device != null) {
            survey.providerName = device.providerName;
            survey.deviceName = device.name;
            survey.deviceAddress = device.address;
            survey.liveMode = true;
        }
        return survey;
    }

    /** Also copies the projection shape files that the zone lookup (SpatialSetupTask mode 1) reads. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SpatialSetupTask(this, DocumentUris.getDataDirectory().getPath() + "/").execute(new String[0]);
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    /** Keeps the file the camera writes to while the screen is recreated. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    /** The project's trackers stop listening with the screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (surveyTracker != null) {
            locationManager.removeUpdates(surveyTracker);
            compass.removeCompassListener(surveyTracker);
        }
        if (surveyTrackerHolder != null) {
            locationManager.removeUpdates(surveyTrackerHolder);
        }
    }

    /**
     * Shows the main layout: the background map behind the GL map (and the panels' container), the
     * settings tree and the auto-pan indicator, whose toggle the screen follows.
     */
    @Override
    public void initMapViews() {
        setContentView(R.layout.smartdirt_main);
        glView = (ProjectGLView) findViewById(R.id.map_view);
        mapView = (DrataliaMapView) findViewById(R.id.map_background);
        autoPan = (AutoPanView) findViewById(R.id.auto_pan);
        autoPan.listeners.add(this);
        settingsViewId = R.id.settings_view;
        ((ListView) findViewById(settingsViewId)).setOnItemClickListener(new ItemClickListener(this, 0));
        // Taps and long presses on the map reach the screen's gesture handlers; the map still pans.
        GestureDetector gestures = new GestureDetector(this, this);
        glView.setOnTouchListener((view, event) -> {
            gestures.onTouchEvent(event);
            return false;
        });
        provider = locationManager;
    }

    /** Slides the settings tree in or out; taps on its rows go to the adapter it now shows. */
    @Override
    public void toggleSettingsPanel() {
        super.toggleSettingsPanel();
        treeAdapter = (TreeAdapter) settingsView.getAdapter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.smartdirt_main, menu);
        optionsMenu = menu;
        return true;
    }

    /** Starts in design-point mode: the MapPointFragment panel in the map's container. */
    @Override
    public void initControls() {
        setMode(2);
    }

    /**
     * Shows the project, hands it to the tool panel once loaded, and gives it its trackers: the
     * photos, notes, GPS tracks and measures of its store and the survey of points (kept while the same project is shown again). The trackers of the
     * previous project stop listening. The screens it starts (benchmark, elevation) work on it too.
     */
    @Override
    public void setProject(DesignProjectController proj) {
        super.setProject(proj);
        application.setActiveProject(proj);
        controller = proj;
        SettingsScreen panel = (SettingsScreen) getFragmentManager().findFragmentByTag(PANEL_TAG);
        if (panel != null) {
            panel.showSurvey((SurveyAlignmentController) proj);
        }
        if (surveyTracker != null && surveyTracker.project == proj) {
            return;
        }
        if (surveyTracker != null) {
            locationManager.removeUpdates(surveyTracker);
            compass.removeCompassListener(surveyTracker);
            surveyTracker = null;
        }
        if (surveyTrackerHolder != null) {
            locationManager.removeUpdates(surveyTrackerHolder);
            surveyTrackerHolder = null;
        }
        if (proj == null || proj.record == null) {
            return;
        }
        try {
            surveyTracker = new MeasurementTracker(this, proj, locationManager, compass);
            ((SurveyAlignmentController) proj).addAreaMeasures(this, surveyTracker.fileStore.readMeasures(proj));
            ((SurveyAlignmentController) proj).addStockpileMeasures(this, surveyTracker.fileStore.readStockpileMeasures(proj));
        } catch (IOException e) {
            Log.e("SmartDirtActivity", "The project's trackers could not be read", e);
            if (surveyTracker != null) {
                locationManager.removeUpdates(surveyTracker);
                compass.removeCompassListener(surveyTracker);
                surveyTracker = null;
            }
        }
        surveyTrackerHolder = new SurveyTracker((SurveyAlignmentController) proj, locationManager, Binder.settings, feedback, this);
    }

    /**
     * The back handling of ActivityTask, once the job was not saved: the exit choices (save the tracks and
     * measures and go to the file list, leave without saving, or stay).
     */
    public static void handleBack(SmartDirtActivity activity) {
        new AlertDialog.Builder(activity).setMessage(R.string.exit_choice_message)
                .setPositiveButton(R.string.save, new UploadDialogListener(activity, 2))
                .setNegativeButton(R.string.exit_discard, new UploadDialogListener(activity, 1))
                .setNeutralButton(android.R.string.cancel, new UploadDialogListener(activity, 2)).show();
    }

    /** Leaves without saving the project, the way the back key leaves (pending uploads, held key). */
    public static void discardAndExit(SmartDirtActivity activity) {
        activity.skipFileSave = true;
        if (activity.surveyTracker != null) {
            activity.surveyTracker.reset();
        }
        activity.handleBackExit();
    }

    /**
     * The exit dialog's other buttons: positive saves the tracks and measures and opens the file list, negative
     * leaves without saving, neutral stays.
     */
    public static void onExitDialogChoice(SmartDirtActivity activity, int which) {
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
            new ActivityTask(activity, 2).run();
        } else if (which == android.content.DialogInterface.BUTTON_NEGATIVE) {
            discardAndExit(activity);
        }
    }

    /**
     * Switches the screen's mode, shows its panel in the map's container (TrackerFragment in tracker
     * mode, MapPointFragment in the others) and redraws the options menu for it.
     */
    public void setMode(int mode) {
        viewMode = mode;
        Fragment panel = getFragmentManager().findFragmentByTag(PANEL_TAG);
        if (panel == null || panel instanceof TrackerFragment != (mode == TRACKER_MODE)) {
            getFragmentManager().beginTransaction().replace(R.id.panel_container,
                    mode == TRACKER_MODE ? new TrackerFragment() : new MapPointFragment(), PANEL_TAG).commit();
        }
        invalidateOptionsMenu();
    }

    public SurveyTracker getSurveyTracker() {
        return surveyTrackerHolder;
    }

    /** The survey's alignment when it is ready. */
    public ElevationData buildAlignment() throws GeometryException {
        SurveyAlignmentController survey = (SurveyAlignmentController) controller;
        if (survey == null || !survey.alignmentReady) {
            throw new GeometryException("The alignment is not set up");
        }
        return (ElevationData) survey.alignment;
    }

    /** Writes the survey's area measures to the project's store. */
    public void saveAreaMeasures() {
        saveMeasures(false);
    }

    /** Writes the survey's stockpile (line) measures to the project's store. */
    public void saveLineMeasures() {
        saveMeasures(true);
    }

    public void saveMeasures(boolean stockpiles) {
        SurveyAlignmentController survey = (SurveyAlignmentController) controller;
        if (survey == null || surveyTracker == null || skipFileSave) {
            return;
        }
        try {
            if (stockpiles) {
                surveyTracker.fileStore.writeStockpileMeasures(survey.getElevationData(), survey.stockpileMeasures);
            } else {
                surveyTracker.fileStore.writeMeasures(survey.getElevationData(), survey.areaMeasures);
            }
        } catch (IOException e) {
            Log.e("SmartDirtActivity", "Saving the measures failed", e);
        }
    }

    /** Starts the camera writing to a new file in the project's store. */
    public void takePhoto() {
        if (surveyTracker == null) {
            return;
        }
        photoFile = new File((File) surveyTracker.fileStore.target, "photo-" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_PHOTO);
        }
    }

    /** Shows the status of the GPS device in the title. */
    public void showDeviceStatus(Object status, LocationDevice device) {
        setTitle(device == null ? baseTitle : baseTitle + " - " + device.getName());
    }

    /** Makes the layer the survey's active surface, with its drawable (the panel shows it), and redraws. */
    public void showSurfaceLayers(Layer surface) {
        if (controller != null && surface != null) {
            controller.activeLayer = surface;
            if (controller.layerManager.getLayer(surface) == null) {
                controller.layerManager.addMainLayer(surface, surface);
            }
            refreshGlView();
        }
    }
    /** Saves the project's survey as the named file in the project's folder and uploads it. */
    public void startSaveShare(Object projectRecord, String fileName) {
        SurveySaveTask task = new SurveySaveTask(this, true);
        task.job = projectRecord;
        task.jobName = fileName;
        task.execute(new DesignProjectController[]{project});
    }

    /** Opens the alignment screen on the main screen's project (callers pass 1, the only screen). */
    public void showAlignmentFragment(int screen) {
        application.setActiveProject(project);
        startActivityForResult(new Intent(this, SmartDirtAlignmentActivity.class), 3);
    }

    /** A long press in the settings tree offers to clear the selected points or the alignment. */
    public void handleLongClick() {
        new LongClickListener(0, this).onLongClick(null);
    }

    /** The panel's menu clears the menu before it adds its items: the screen's own items follow them. */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL && menu.findItem(R.id.zoom1_select) == null) {
            show = onCreateOptionsMenu(menu);
        }
        return show;
    }

    /** Request code of the flight screen (ProcessFlightActivity). */
    public static final int REQUEST_FLIGHT = 18;

    /**
     * The panels' Tracker and Measure items switch to tracker mode and back to design-point mode.
     * The main menu's screens: the alignment method (ActivityTask kind 1), the settings with the
     * elevation tab (request 2), set elevation on the open project, the statistics, and the flight
     * screen for its images, asset name and folder.
     * The main menu's measures (a new measure, whose outline the taps on the map draw, and the
     * report of the current one, which ends the drawing), reference-layer dialog, localization
     * elevation (its source, then message 30's entry) and export of the localization
     * (UploadDialogListener's formats).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean jobItem = id == R.id.measure_new || id == R.id.measure_report || id == R.id.reference_layer
                || id == R.id.localization_elevation || id == R.id.job_export;
        if (jobItem && controller == null) {
            Toast.makeText(this, R.string.no_project_open, Toast.LENGTH_LONG).show();
        } else if (id == R.id.measure_new) {
            startMeasure((SurveyAlignmentController) controller);
        } else if (id == R.id.measure_report) {
            ((SurveyAlignmentController) controller).measuring = false;
            startActivity(new Intent(this, MeasureReportActivity.class));
        } else if (id == R.id.reference_layer) {
            SettingsFragment dialog = new SettingsFragment();
            dialog.activity = this;
            dialog.project = controller;
            dialog.controller = new ProjectsCallback(0, this);
            dialog.r0(C(), "Reference layer");
        } else if (id == R.id.localization_elevation) {
            String[] sources = {getString(2131755294), getString(2131755542), getString(2131755536)};
            new AlertDialog.Builder(this).setTitle(R.string.menu_localization_elevation).setItems(sources, (d, which) -> {
                elevationSource = which + 1;
                handler.sendEmptyMessage(30);
            }).show();
        } else if (id == R.id.job_export) {
            // in the order of UploadDialogListener's items: 0 GC3, 1 DC, 2 XML
            new AlertDialog.Builder(this).setTitle(R.string.menu_export)
                    .setItems(new String[]{"GC3", "DC", "XML"}, new UploadDialogListener(this, 0)).show();
        }
        if (jobItem) {
            return true;
        }
        if (id == R.id.menu_tracker) {
            setMode(TRACKER_MODE);
        } else if (id == R.id.menu_measure) {
            setMode(2);
        } else if (id == R.id.menu_align) {
            new ActivityTask(this, 1).run();
            return true;
        } else if (id == R.id.menu_preferences) {
            startActivityForResult(new Intent(this, SmartDirtTabbedSettingsActivity.class).putExtra("Grading", true), 2);
            return true;
        } else if (id == R.id.menu_set_elevation && project != null) {
            application.setActiveProject(project);
            startActivity(new Intent(this, SetElevationActivity.class));
            return true;
        } else if (id == R.id.menu_statistics) {
            startActivity(new Intent(this, StatisticsActivity.class));
            return true;
        } else if (id == R.id.process_flight) {
            startActivityForResult(new Intent(this, ProcessFlightActivity.class), REQUEST_FLIGHT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The alignment screen's answer (request 3): a chosen method turns the alignment on (mode 5),
     * skip leaves the plain survey (mode 2); the exit or update check of the settings screen opened
     * there is handled as the main screen's own settings answer (request 2). The flight screen's
     * result is uploaded. A photo of the camera (request 9) joins the project's photos at the GPS
     * position, or else at the first selected point, and the store is saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int method = data == null ? -1 : data.getIntExtra("*result*AlignMethod", -1);
        if (requestCode == 3 && (resultCode == -42 || (data != null && data.hasExtra("CheckUpdate")))) {
            handleActivityResult(2, resultCode, data);
        } else if (requestCode == 3 && method >= 0) {
            if (controller != null) {
                ((SurveyAlignmentController) controller).chooseAlignment(method, locationManager);
            }
            setMode(method == 2 ? 2 : 5);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FLIGHT && resultCode == RESULT_OK) {
            uploadFlight(data);
        }
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || surveyTracker == null) {
            return;
        }
        Point3 position = controller.getCurrentPosition();
        if (position == null && !controller.selections.isEmpty()) {
            position = (Point3) controller.selections.get(0).point;
        }
        if (position == null) {
            return;
        }
        Coordinate3 coordinate = new Coordinate3();
        ((ElevationData) controller.getElevationData()).transform(new Point3(position), coordinate);
        Photo photo = new Photo(photoFile.getName(), new Point3(position.x, position.y, 0), coordinate);
        photo.file = photoFile;
        photo.created = photo.modified = System.currentTimeMillis();
        surveyTracker.photos.add(photo);
        surveyTracker.extendBounds(photo.position);
        LayerManager layers = surveyTracker.layerManager;
        layers.addPatternLayer(photo, layers.obtainLayer("com.dratalia.key.photos", surveyTracker.photosLayerName), photo,
                GraphicsRegistry.INSTANCE.getStyle(R.style.PhotoMarker)).draw(controller.drawContext, 0);
        surveyTracker.dirty = true;
        surveyTracker.save();
    }

    /**
     * Creates the asset the flight screen returned, uploads its images and triggers its processing
     * (HxdrAssetTask), with the images sent so far shown over the map.
     */
    public void uploadFlight(Intent result) {
        HxdrAssetTask task = new HxdrAssetTask(this);
        task.assetBuilder = new GraphqlClient(this);
        task.assetBuilder.sessionToken = result.getStringExtra("authorization");
        task.assetBuilder.headers.put("Authorization", task.assetBuilder.sessionToken);
        task.sourcePath = result.getStringExtra("assetName");
        task.assetBuilder.projection = result.getStringExtra("projection");
        task.targetPath = result.getStringExtra("folderId");
        task.files = new ArrayList();
        ClipData images = result.getClipData();
        for (int i = 0; i < images.getItemCount(); i++) {
            task.files.add(images.getItemAt(i).getUri());
        }
        if (flightView == null) {
            flightView = new FlightProcessingView(this, null);
            ((ViewGroup) findViewById(R.id.panel_container)).addView(flightView);
        }
        flightView.progressBar.setMax(task.files.size());
        flightView.progressBar.setProgress(0);
        task.view = flightView;
        task.setListener(this);
        task.execute(new DesignProjectController[] {project});
    }

    /** Starts a new measure (a stockpile measure in stockpile mode), whose outline the next taps on the map draw. */
    void startMeasure(SurveyAlignmentController survey) {
        ArrayList measures = survey.useStockpiles ? survey.stockpileMeasures : survey.areaMeasures;
        String name = getString(R.string.measure_name) + " " + (measures.size() + 1);
        if (survey.useStockpiles) {
            survey.startStockpileMeasure(this, name, System.currentTimeMillis());
        } else {
            survey.startAreaMeasure(this, name, System.currentTimeMillis());
        }
        survey.measuring = true;
        Toast.makeText(this, R.string.measure_tap_points, Toast.LENGTH_LONG).show();
    }

    /**
     * While measuring, a tap in the plan view adds the tapped point to the measure's outline; from three points
     * on the measure is calculated (SurveySaveTask's area mode), shown in the edit panel and saved in the store.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        SurveyAlignmentController survey = (SurveyAlignmentController) controller;
        ViewState view = glView.viewState;
        Vertex tapped = survey == null || !survey.measuring || view == null || view.threeD ? null : view.screenToWorld(e.getX(), e.getY());
        if (tapped == null) {
            boolean picked = super.onSingleTapUp(e);
            updatePanelButtons();
            return picked;
        }
        boolean stockpile = survey.useStockpiles;
        LayerOptions measure = stockpile ? survey.endMarker : survey.startMarker;
        Point3 point = new Point3(tapped.x, tapped.y, 0);
        measure.shape.polygon.add(point);
        measure.shape.nodes.add(new PolylineVertex(point));
        refreshGlView();
        if (measure.size() < 3) {
            return true;
        }
        if (measure.areaInfo != null) {
            // the outline changed: its last result is stale
            measure.areaInfo.calculated = false;
        }
        SurveySaveTask task = new SurveySaveTask(this, 5, survey, measure.surface);
        task.setListener((taskId, error, done) -> {
            MeasureEditView panel = (MeasureEditView) findViewById(R.id.measure_edit_view);
            panel.bind(survey);
            panel.setMeasure(measure);
            panel.setVisibility(View.VISIBLE);
            saveMeasures(stockpile);
        });
        task.execute();
        return true;
    }

    /** A fix also refreshes the tool panel's note button. */
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        updatePanelButtons();
    }

    /** The tool panel's hooks for a new selection or position: its note button follows them. */
    void updatePanelButtons() {
        SettingsScreen panel = (SettingsScreen) getFragmentManager().findFragmentByTag(PANEL_TAG);
        if (panel != null && panel.controller != null) {
            panel.updateNoteButton();
            panel.updateSaveButton();
        }
    }

    /**
     * Back with a project open offers to save and share the job first (DismissListener kind 0), and
     * else goes on to ActivityTask's back handling; without a project, back works as on the survey screen.
     */
    @Override
    public void onBackPressed() {
        if (project == null || project.record == null || (slidingPanel != null && slidingPanel.isShown())) {
            super.onBackPressed();
            return;
        }
        ProgressDialog2 ask = ProgressDialog2.newConfirmDialog(getString(R.string.save_job_title), getString(R.string.save_job_message));
        ask.listener = new DismissListener(this, ask, new ActivityTask(this, 3), 0);
        ask.r0(C(), "Save Dialog");
    }
}
