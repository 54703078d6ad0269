/*
 * Collects a benchmark's easting, northing and elevation and saves it into the active project. The
 * three fields are watched by BenchmarkTextWatcher instances numbered 0 to 2, and updateState
 * enables Save only while all three valid flags are set and a project exists. When shots are
 * possible, the activity listens to the shared LocationManager. The shot button starts collecting;
 * onLocationChanged adds each FIXED fix to shotBuffer and posts progress or completion messages to
 * the handler, and onShotComplete writes the averaged point into the fields. Save checks the name,
 * builds the Benchmark, adds it and finishes.
 */
package com.dratalia.smartdirt;

import android.app.ProgressDialog;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.design.DesignProjectController;
import app.design.SmartSuiteApp;
import app.filelist.WeakTargetHandler;
import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.geometry.SampleBuffer;
import app.scene.BenchmarkTextWatcher;
import app.ui.BaseActivity;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;

/**
 * Creates a named benchmark: its easting, northing and elevation are typed in or taken from the
 * average of SHOT_COUNT fixed GPS shots ("*parameter*NoShoot" = 1 hides the shot button). Saving
 * adds it to the active project's benchmarks and returns RESULT_OK; a name is required.
 */
public class CreateBenchmarkActivity extends BaseActivity implements View.OnClickListener, LocationListener {

    /**
     * Number of FIXED fixes averaged into one shot, and also the progress dialog's maximum.
     */
    public static final int SHOT_COUNT = 15;

    public EditText nameEdit;
    public EditText eastingEdit;
    public EditText northingEdit;
    public EditText elevationEdit;
    public Button shotButton;
    public Button saveButton;
    public ProgressDialog shotProgress;

    /**
     * Values saved as the benchmark's position; onShotComplete sets them directly rather than
     * parsing them back from the text.
     */
    public double easting;
    public double northing;
    public double elevation;
    /**
     * Save needs all three to be true; onShotComplete sets them together.
     */
    public boolean eastingValid;
    public boolean northingValid;
    public boolean elevationValid;
    /** Set while the fields are filled from a shot, so the watchers leave them alone. */
    public boolean updating;

    /**
     * True from a press of the shot button until the SHOT_COUNT-th FIXED fix arrives; fixes
     * outside that window are not sampled.
     */
    public boolean collecting;
    public boolean shotInProgress;
    public GPSDataStatus gpsStatus = GPSDataStatus.UNKNOWN;
    /**
     * onLocationChanged posts a status message whenever the new fix type differs from this value.
     */
    public GPSDataStatus lastGpsStatus = GPSDataStatus.UNKNOWN;
    /**
     * Cleared at each press, so one shot never mixes with an earlier one.
     */
    public final SampleBuffer shotBuffer = new SampleBuffer();
    /** Average of the last completed shot, null until one completes. */
    public Coordinate3 shotAverage;
    public DesignProjectController project;

    public final WeakTargetHandler handler = new WeakTargetHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_benchmark);
        // May be null; Save then stays disabled and the shot button is hidden.
        project = ((SmartSuiteApp) getApplication()).activeProject;

        nameEdit = (EditText) findViewById(R.id.benchmark_name);
        eastingEdit = (EditText) findViewById(R.id.benchmark_easting);
        northingEdit = (EditText) findViewById(R.id.benchmark_northing);
        elevationEdit = (EditText) findViewById(R.id.benchmark_elevation);
        eastingEdit.addTextChangedListener(new BenchmarkTextWatcher(this, 0));
        northingEdit.addTextChangedListener(new BenchmarkTextWatcher(this, 1));
        elevationEdit.addTextChangedListener(new BenchmarkTextWatcher(this, 2));

        shotButton = (Button) findViewById(R.id.benchmark_shot);
        shotButton.setOnClickListener(this);
        // Starts disabled; onShotComplete enables it again only when the latest fix was FIXED.
        shotButton.setEnabled(false);
        Bundle extras = getIntent().getExtras();
        // Shots need the project's computed alignment to turn a fix into easting and northing.
        if ((extras != null && extras.getInt("*parameter*NoShoot", 0) == 1) || project == null || project.alignment == null
                || !project.alignment.ready) {
            shotButton.setVisibility(View.GONE);
        } else {
            // Only adds the listener and starts no provider, so fixes arrive only while the
            // current provider is already running.
            LocationManager.GetInstance(this).addLocationListener(this);
        }

        saveButton = (Button) findViewById(R.id.benchmark_save);
        saveButton.setOnClickListener(this);
        updateState();
    }

    /** Save is possible once easting, northing and elevation all hold numbers. */
    public void updateState() {
        // The project check keeps Save from adding to a null project.
        saveButton.setEnabled(eastingValid && northingValid && elevationValid && project != null);
    }

    @Override
    public void onClick(View view) {
        if (view == shotButton) {
            collecting = true;
            shotInProgress = true;
            shotBuffer.clear();
            // Disabling the button stops a second press from clearing the buffer mid-shot.
            shotButton.setEnabled(false);
            shotProgress = new ProgressDialog(this);
            // A touch outside does not close the dialog while fixes are gathered.
            shotProgress.setCanceledOnTouchOutside(false);
            shotProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            shotProgress.setTitle(getString(R.string.benchmark_collecting));
            shotProgress.setMax(SHOT_COUNT);
            shotProgress.setProgress(0);
            shotProgress.show();
        } else if (view == saveButton) {
            // refused without a name, as the edit dialog refuses it
            String name = nameEdit.getText().toString().trim();
            // Trimming makes a name of only spaces count as empty.
            if (name.isEmpty()) {
                nameEdit.setError(getString(R.string.dialog_name_required));
                return;
            }
            Benchmark benchmark = new Benchmark();
            benchmark.label = name;
            benchmark.position = new Point3(easting, northing, elevation);
            // The geodetic average is stored only when a shot has completed on this screen.
            if (shotAverage != null) {
                benchmark.coordinate = shotAverage;
                benchmark.hasCoordinate = true;
            }
            benchmark.valid = true;
            benchmark.modified = true;
            project.benchmarks.add(benchmark);
            // the start and end benchmarks are chosen again, as at load
            project.selectBenchmarks();
            setResult(RESULT_OK);
            finish();
        }
    }

    /** Fills the fields with the averaged shot, placed by the project's alignment. */
    public void onShotComplete() {
        Point3 point = new Point3();
        // Turns the averaged latitude, longitude and height into the project's easting, northing
        // and elevation; onCreate showed the shot button only with a ready alignment.
        project.alignment.toPoint(point, shotAverage);
        // setText calls the watchers at once, so the flag has to be set around these three calls.
        updating = true;
        eastingEdit.setText(String.valueOf(point.x));
        northingEdit.setText(String.valueOf(point.y));
        elevationEdit.setText(String.valueOf(point.z));
        updating = false;
        easting = point.x;
        northing = point.y;
        elevation = point.z;
        eastingValid = northingValid = elevationValid = true;
        // A shot started on any other fix type would collect nothing, so the button waits for
        // FIXED.
        shotButton.setEnabled(gpsStatus == GPSDataStatus.FIXED);
        updateState();
    }

    @Override
    public void onLocationChanged(Location loc) {
        Bundle locData = loc.getExtras();
        // No extras or no FixType give UNKNOWN, which never counts toward a shot.
        gpsStatus = GPSDataStatus.valueOfName(locData == null ? null : locData.getString("FixType"));
        if (gpsStatus != lastGpsStatus) {
            // An empty message, with what 0 and no "msg code", tells the handler the fix type
            // changed.
            handler.sendEmptyMessage(0);
        }
        // Only FIXED shots count; other fixes leave the collection waiting.
        if (gpsStatus != GPSDataStatus.FIXED || !collecting) {
            return;
        }
        // Location gives degrees and metres; the sample is stored as a Coordinate3.
        shotBuffer.add(Coordinate3.fromLatLonAlt(loc.getLatitude(), loc.getLongitude(), loc.getAltitude()));
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        // For example, the 14th FIXED fix posts code 1 with shotCount 14; the 15th ends collecting
        // and posts code 2.
        int count = shotBuffer.samples.size();
        if (count < SHOT_COUNT) {
            b.putInt("msg code", 1);
            b.putInt("shotCount", count);
        } else {
            // Cleared before posting, so fixes that arrive before the handler runs add no samples.
            collecting = false;
            shotAverage = shotBuffer.average();
            b.putInt("msg code", 2);
        }
        msg.setData(b);
        handler.sendMessage(msg);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * Provider state is ignored; the fix type is read from each location's extras instead.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onDestroy() {
        // The no-argument form returns null when no manager was ever made; removing a listener
        // that was never added changes nothing.
        LocationManager manager = LocationManager.GetInstance();
        if (manager != null) {
            manager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
