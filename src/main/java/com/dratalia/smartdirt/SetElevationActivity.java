/*
 * Shifts a survey project's heights by the difference between two elevations and then re-runs its
 * elevation alignment. The start button begins collecting GPS positions into shotBuffer while a
 * progress dialog counts them; only FIXED fixes are kept, and the fifteenth is averaged and
 * recorded on the project's ElevationData, which ends collection. Save takes endHeight minus
 * startHeight, raises located benchmarks and the last type-4 layer's benchmark points by it, and
 * lowers the alignment's start and end tags unless their benchmark already rose. It then
 * recomputes the alignment when both tags are complete. firstReady and secondReady, through
 * updateSaveButton, control whether save is enabled.
 */
package com.dratalia.smartdirt;

import app.filelist.WeakTargetHandler;

import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.DeferredJob;
import app.geometry.ElevationData;
import app.geometry.LinkedFeature;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.SampleBuffer;

import app.scene.ElevationTextWatcher;

import app.ui.ActionBarHelper;
import app.ui.BaseActivity;

import app.design.DesignProjectController;
import app.design.SmartSuiteApp;

import app.alignment.SurveyAlignmentController;

import android.app.ProgressDialog;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dratalia.geometry.GeometryException;
import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;

import java.util.ArrayList;

public class SetElevationActivity extends BaseActivity implements Button.OnClickListener, LocationListener {

    public EditText firstEdit;
    public EditText secondEdit;
    public Button startButton;
    public Button saveButton;
    public DesignProjectController project;
    public boolean needsAlignment;
    /**
     * Reset to 0 when collecting starts and sent with each progress message.
     */
    public int shotCount;
    /**
     * updateSaveButton enables save only when both flags are true.
     */
    public boolean firstReady;
    public boolean secondReady;

    /**
     * Save shifts heights by endHeight minus startHeight; with 100.0 and 102.5 everything moves up
     * 2.5.
     */
    public double startHeight;
    public double endHeight;
    /**
     * Positions are kept only while this is true; it is set by the start button and cleared after
     * the fifteenth fix.
     */
    public boolean collecting;
    public static final int defaultMode = 0;

    public ProgressDialog progressDialog;
    public String title;
    /** Format of the shot elevation written into firstEdit. */
    public String elevationFormat;

    /** Current GPS fix status */
    public GPSDataStatus gpsStatus = GPSDataStatus.UNKNOWN;
    public GPSDataStatus lastGpsStatus = GPSDataStatus.UNKNOWN;

    /**
     * Passed with the averaged position to recordElevation.
     */
    public final Point3 heightOffset = new Point3(0,0,0);
    public final SampleBuffer shotBuffer = new SampleBuffer();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_elevation);
        SmartSuiteApp smartSuiteApp = (SmartSuiteApp) getApplication();
        LocationManager locMgr = LocationManager.GetInstance(this);

        project = smartSuiteApp.activeProject;

        startButton = (Button) findViewById(R.id.donePoint);
        startButton.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);
        // Both buttons start disabled.
        saveButton.setEnabled(false);
        startButton.setEnabled(false);

        // Set only when a project exists and isNotSelectedMode returns false.
        if(project != null && !project.isNotSelectedMode() ) {

            needsAlignment = true;

        }

        firstEdit = (EditText) findViewById(R.id.first_edit);
        secondEdit = (EditText) findViewById(R.id.second_edit);

        // Watcher index 0 is for the first field and 1 for the second.
        firstEdit.addTextChangedListener(new ElevationTextWatcher(this, 0));
        secondEdit.addTextChangedListener(new ElevationTextWatcher(this, 1));

        locMgr.addLocationListener(this);

        title = getString(R.string.app_name);
        elevationFormat = getString(R.string.elevation_format);
        ActionBarHelper helper = getActionBarHelper();
        helper.enableHomeUp();
        helper.setHomeIcon( getApplicationInfo().logo );
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.donePoint) {
            collecting = true;
            // The buffer and count are cleared, so pressing start again begins from zero.
            shotBuffer.clear();
            shotCount = 0;
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(getString(R.string.collecting_points));
            progressDialog.setMessage(getString(R.string.please_wait));
            // The maximum of 15 matches the sample count onLocationChanged waits for.
            progressDialog.setMax(15);
            progressDialog.setProgress(0);
            progressDialog.show();
        }else if (view.getId() == R.id.saveButton) {

            double heightDelta = endHeight - startHeight;
            LocationManager.GetInstance(this);
            // The cast requires the active project to be a SurveyAlignmentController.
            SurveyAlignmentController projectController = (SurveyAlignmentController) project;

            // shift located features and the benchmark points by the entered height difference
            Point3 offset = new Point3(0.0, 0.0, heightDelta);
            for (Benchmark feature : (ArrayList<Benchmark>) projectController.points) {
                // Only features with a coordinate move, and each one moved is marked modified.
                if (feature.hasCoordinate) {
                    feature.position.translate(offset);
                    feature.modified = true;
                }
            }
            Benchmark benchmark = null;
            // The loop keeps the benchmark of the last type-4 layer; earlier ones are overwritten.
            for (Layer layer : (ArrayList<Layer>) projectController.currentGrid.layers) {
                if (layer.type != 4) {
                    continue;
                }
                benchmark = layer.benchmark;
            }
            // Without such a layer no benchmark points move and the controller is not marked
            // modified here.
            if (benchmark != null) {
                for (Point3 point : (ArrayList<Point3>) benchmark.points) {
                    point.translate(offset);
                }
                projectController.modified = true;
            }
            // The measured tags move against the change, so that the re-aligned offset raises a
            // shot at the known elevation to the new one; a tag whose benchmark rose with the
            // located ones above is left, or the change would count twice.
            DeferredJob tag = ((ElevationData) projectController.gpsState.projection).startJob;
            if (tag.hasData && !located(projectController.first)) {
                // With an offset of 2.5, a tag at z 10.0 becomes 7.5.
                tag.position.z -= offset.z;
            }
            DeferredJob otherTag = ((ElevationData) projectController.gpsState.projection).endJob;
            // The identity check keeps one shared job from being lowered twice.
            if (otherTag.hasData && otherTag != tag && !located(projectController.second)) {
                otherTag.position.z -= offset.z;
            }
            ElevationData elevationData = (ElevationData) projectController.gpsState.projection;
            elevationData.modified = true;
            // The alignment is recomputed only when both tags have a level, are valid and have
            // data; otherwise the shifted heights are saved as they are.
            if (tag.hasLevel && tag.isValid && tag.hasData && otherTag.hasLevel && otherTag.isValid && otherTag.hasData) {
                try {
                    Point3 alignResult = new Point3();
                    elevationData.computeAlignment(projectController.readOnly, elevationData.originJob.position, tag, otherTag, alignResult);
                    ((ElevationData) projectController.gpsState.projection).refresh(true);
                } catch (GeometryException e) {
                    // A failed alignment is only logged, and the activity still finishes.
                    Log.e("j1.c", "Error in autonomous alignment", e);
                }
            }
            finish();
        }
    }

    /** Whether the alignment's benchmark has a GPS coordinate, and so rises with the located ones. */
    static boolean located(Benchmark benchmark) {
        return benchmark != null && benchmark.hasCoordinate;
    }

    public final WeakTargetHandler handler = new WeakTargetHandler(this);

    @Override
    public final void onLocationChanged(Location loc) {
        Bundle locData = loc.getExtras();
        gpsStatus = GPSDataStatus.valueOfName(locData.getString("FixType"));
        // Message 0 is posted when the fix type differs from lastGpsStatus.
        if (gpsStatus != lastGpsStatus) {
            handler.sendEmptyMessage(0);
        }

        // Positions count only under a FIXED fix while collecting.
        if(gpsStatus != GPSDataStatus.FIXED || !collecting) {
            return;
        }

        DesignProjectController activeProject = project;
        // project must be non-null here, since collecting is only reached from the start button.
        ElevationData elev = activeProject.getElevationData();

        Coordinate3 pt = Coordinate3.fromLatLonAlt(loc.getLatitude(), loc.getLongitude(), loc.getAltitude());
        // A copy of the converted position is stored in the buffer.
        Coordinate3 shot = new Coordinate3(pt);
        shotBuffer.add(shot);
        shotCount++;

        if (progressDialog != null) {
            progressDialog.setProgress(shotBuffer.samples.size());
        }

        // Below 15 samples, message code 1 carries the running count (the seventh fix sends
        // shotCount 7) and the method returns.
        if (shotBuffer.samples.size() < 15) {
            Message msg = handler.obtainMessage();
            Bundle b = new Bundle();
            b.putInt("msg code", 1);
            b.putInt("shotCount", shotCount);
            msg.setData(b);
            handler.sendMessage(msg);
            return;
        }

        // The fifteen buffered positions are averaged into one.
        Coordinate3 avg = shotBuffer.average();
        collecting = false;

        // Collecting is cleared here, so later fixed shots are ignored until the button is pressed
        // again.
        elev.recordElevation(heightOffset, avg);

        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        // Message code 2 follows once the elevation is recorded.
        b.putInt("msg code", 2);
        msg.setData(b);
        handler.sendMessage(msg);

    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The start button is hidden while paused and shown again in onResume, which also posts
        // message 0.
        startButton.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        startButton.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in onCreate.
        LocationManager.GetInstance(this).removeUpdates(this);
        super.onDestroy();
    }

    public final void updateSaveButton() {
        // Save is enabled only when both entries are ready.
        saveButton.setEnabled(firstReady && secondReady);
    }

}
