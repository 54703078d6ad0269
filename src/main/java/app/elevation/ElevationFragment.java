/*
 * Drives a GPS elevation-offset screen: a menu opens an elevation panel or a point panel. Measure,
 * Reset and Remeasure clear a sample buffer and open a progress dialog. Incoming locations with a
 * fixed status then fill the buffer until 15 samples are averaged into position. The captureStage
 * field links click handling to the location callback: stages 2 and 4 collect samples, and 3 and 5
 * mark a finished run. Apply writes the chosen offset back to the survey state's elevation data
 * and finishes. The listener registered in a0 is removed in Y, so the two calls pair up.
 */
package app.elevation;

import app.geometry.Point3;
import app.geometry.Coordinate3;
import app.geometry.SampleBuffer;
import app.geometry.ElevationData;
import app.design.SmartSuiteApp;
import app.dialog.ConfirmDialog;
import app.filelist.WeakTargetHandler;
import app.state.SurveyState;
import app.survey.storage.ProjectStore;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import c0.o_2;
import app.ui.h_2;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;
import com.dratalia.smartsuite.R.id;

import java.util.Locale;

public class ElevationFragment extends o_2 implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener, LocationListener {
    public SurveyState surveyState;
    public String formatString;
    public RelativeLayout menuLayout;
    public RelativeLayout elevationLayout;
    public RelativeLayout pointLayout;
    public Button measureButton;
    public Button confirmButton;
    public Button resetButton;
    public EditText currentElevationField;
    public EditText baselineField;
    public EditText differenceField;
    public Button restartButton;
    public EditText notesField;
    public EditText offsetField;
    public Button applyButton;
    public Button confirmChangeButton;
    public LocationManager locationManager;
    /**
     * Status of the latest location fix, parsed from its "FixType" extra; only FIXED lets samples
     * be collected.
     */
    public GPSDataStatus gpsStatus = GPSDataStatus.UNKNOWN;
    /**
     * Earlier status compared against gpsStatus; a difference triggers a handler message. It is
     * not reassigned in this class.
     */
    public GPSDataStatus lastGpsStatus = GPSDataStatus.UNKNOWN;
    /**
     * Receives the averaged sample converted by the elevation data's toPoint, so position.z is the
     * measured height.
     */
    public final Point3 position = new Point3(0.0, 0.0, 0.0);
    /**
     * Visible panel: 1 menu, 2 elevation panel, 3 point panel, as set by the menu buttons.
     */
    public int tabMode = 1;
    public static final int STATE_IDLE = 0;
    /**
     * Capture progress: 1 idle, 2 or 4 while collecting, 3 or 5 once 15 samples are in.
     */
    public int captureStage = 1;
    public SampleBuffer sampleBuffer = new SampleBuffer();
    public double measuredElevation = 0.0;
    /**
     * Held as the negation of the stored heightShift; for example, a heightShift of -2.5 gives an
     * offset of 2.5.
     */
    public double elevationOffset = 0.0;
    public boolean useOffset = false;
    /**
     * True when a shift is enabled or heightShift differs from zero by more than 1e-5. It gates
     * the Confirm button and the difference field.
     */
    public boolean enableEditing = false;
    public boolean optionFlag = false;
    public boolean statusFlag = false;
    /** Set to close the screen: the handler then resets the capture and finishes the activity. */
    public boolean finishRequested = false;
    /** Whether Apply may store the measured offset, and whether a point-tab elevation was taken. */
    public boolean saveEnabled = false;
    public boolean topValid = false;
    public ProgressDialog progressDialog = null;
    /**
     * Receives message 0 whenever the fix status changes or a capture run completes.
     */
    public final WeakTargetHandler gpsHandler=new WeakTargetHandler(this);


    @Override
    public final View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, wires every button to this class's onClick and loads any saved
        // offset before filling the fields.
        View view = inflater.inflate(2131493036, container, false);

        this.surveyState = (SurveyState)((SmartSuiteApp) v().getApplication()).dataModel;
        this.formatString = this.D(2131755229);
        this.menuLayout = (RelativeLayout)view.findViewById(id.layoutMainMenu);
        this.elevationLayout =  (RelativeLayout)view.findViewById(id.layoutElevation);
        this.pointLayout = (RelativeLayout)view.findViewById(id.layoutPoint);
        ((Button)view.findViewById(id.btnElevation)).setOnClickListener(this);
        ((Button)view.findViewById(id.btnPointInfo)).setOnClickListener(this);
        this.measureButton = (Button)view.findViewById(id.elmMeasureBtn);
        this.measureButton.setOnClickListener(this);
        this.confirmButton = (Button)view.findViewById(id.elmConfirmBtn);
        this.confirmButton.setOnClickListener(this);
        this.resetButton = (Button)view.findViewById(id.elmResetBtn);
        this.resetButton.setOnClickListener(this);
        this.applyButton = (Button)view.findViewById(id.elmApplyBtn);
        this.applyButton.setOnClickListener(this);
        this.currentElevationField = (EditText)view.findViewById(id.elmElevationText);
        this.baselineField = (EditText)view.findViewById(id.elmBaselineText);
        this.differenceField = (EditText)view.findViewById(id.elmDiffText);
        this.restartButton = (Button)view.findViewById(id.elmRemeasureBtn);
        this.restartButton.setOnClickListener(this);
        this.confirmChangeButton = (Button)view.findViewById(id.elmConfirmChangeBtn);
        this.confirmChangeButton.setOnClickListener(this);
        this.notesField = (EditText)view.findViewById(id.elmNotesText);
        this.offsetField = (EditText)view.findViewById(id.elmOffsetText);
        // Variant 0 of the focus and text listeners is tied to offsetField, and variant 1 to
        // differenceField.
        this.offsetField.setOnFocusChangeListener(new FieldFocusListener(this, 0));
        this.offsetField.addTextChangedListener(new FieldTextWatcher(this, 0));
        this.differenceField.setOnFocusChangeListener(new FieldFocusListener(this, 1));
        this.differenceField.addTextChangedListener(new FieldTextWatcher(this, 1));
        // With no elevation data, useOffset, enableEditing and elevationOffset keep their defaults
        // of false, false and 0.0.
        if(this.surveyState.getElevationData() != null) {
            this.useOffset = this.surveyState.getElevationData().shiftEnabled;
            // A shift of 0.000003 with shiftEnabled false leaves editing off, because it is under
            // the 1e-5 tolerance.
            this.enableEditing = this.surveyState.getElevationData().shiftEnabled || Math.abs(this.surveyState.getElevationData().heightShift) > 1.0E-5D;
            this.elevationOffset = -this.surveyState.getElevationData().heightShift;
        }

        this.confirmButton.setEnabled(this.enableEditing);
        if(this.enableEditing) {
            // measuredElevation starts at 0.0, so the current field shows zero in the loaded
            // format until it is assigned elsewhere.
            String elevationString = String.format(this.formatString, this.measuredElevation);
            this.currentElevationField.setText(elevationString);
            if(this.useOffset) {
                String baselineString = String.format(this.formatString, this.elevationOffset);
                this.baselineField.setText(baselineString);
                // The difference is measured minus offset; with a measured 100.0 and an offset 2.5
                // it shows 97.5.
                elevationString = String.format(this.formatString, this.measuredElevation - this.elevationOffset);
                this.differenceField.setText(elevationString);
            } else {
                this.baselineField.setText(this.D(2131755604));
                // Without an offset, the difference field shows position.z, which is 0.0 until a
                // capture completes.
                elevationString = String.format(this.formatString, this.position.z);
                this.differenceField.setText(elevationString);
            }
        }

        // Only Measure and the current-elevation field start enabled; the reset, offset, Apply and
        // confirm-change controls wait for later steps.
        this.measureButton.setEnabled(true);
        this.resetButton.setEnabled(false);
        this.currentElevationField.setEnabled(true);
        this.differenceField.setEnabled(this.enableEditing);
        this.offsetField.setEnabled(false);
        this.applyButton.setEnabled(false);
        this.confirmChangeButton.setEnabled(false);
        return view;
    }

    @Override
    public final void a0() {
        // Registers this fragment with the shared location manager so onLocationChanged starts
        // receiving fixes.
        this.N = true;
        this.locationManager = LocationManager.GetInstance(this.v());
        this.locationManager.addLocationListener(this);
    }

    @Override
    public final void Y() {
        // Stops location updates so no samples arrive while the screen is not active.
        this.locationManager.removeUpdates(this);
        this.N = true;
    }

    public final void onCancel(DialogInterface dialog) {
    }

    public final void onDismiss(DialogInterface dialog) {
        // Closing any dialog that reports to this listener ends the screen.
        this.v().finish();
    }

    public final void onClick(View v) {
        if(v.getId() == id.btnElevation) {
            this.menuLayout.setVisibility(View.GONE);
            this.elevationLayout.setVisibility(View.VISIBLE);
            this.tabMode = 2;
        } else if(v.getId() == id.btnPointInfo) {
            this.menuLayout.setVisibility(View.GONE);
            this.pointLayout.setVisibility(View.VISIBLE);
            this.tabMode = 3;
        } else if(v.getId() == id.elmMeasureBtn) {
            // Clearing before setting stage 2 makes the run start from zero samples. The other
            // capture buttons stay disabled until the handler reacts.
            this.sampleBuffer.clear();
            this.captureStage = 2;
            this.confirmButton.setEnabled(false);
            this.measureButton.setEnabled(false);
            this.resetButton.setEnabled(false);
            this.showProgressDialog(this.v());
        } else if(v.getId() == id.elmConfirmBtn) {
            // Each press flips between offset and no-offset display, and enables Apply so the
            // choice can be saved.
            this.useOffset = !this.useOffset;
            this.applyButton.setEnabled(true);
            if(this.useOffset) {
                this.baselineField.setText(String.format(this.formatString, this.elevationOffset));
                this.differenceField.setText(String.format(this.formatString, this.measuredElevation - this.elevationOffset));
            } else {
                this.baselineField.setText(this.D(2131755604));
                this.differenceField.setText(String.format(this.formatString, this.measuredElevation));
            }
        } else if(v.getId() == id.elmResetBtn) {
            this.sampleBuffer.clear();
            // Stage 4 collects like stage 2 but finishes in stage 5, so the handler can tell a
            // reset run from a first measurement.
            this.captureStage = 4;
            this.confirmButton.setEnabled(false);
            this.measureButton.setEnabled(false);
            this.resetButton.setEnabled(false);
            this.showProgressDialog(this.v());
        } else if(v.getId() == id.elmRemeasureBtn) {
            this.sampleBuffer.clear();
            this.captureStage = 2;
            this.restartButton.setEnabled(false);
            this.showProgressDialog(this.v());
        } else if(v.getId() == id.elmApplyBtn) {
            // With the offset in use, heightShift becomes -elevationOffset and changed is set
            // under a lock on the data object. Otherwise the shift is disabled and the stored
            // offset is zeroed.
            if(this.useOffset) {
                ElevationData elevationData = this.surveyState.getElevationData();
                double shift = -this.elevationOffset;
                synchronized (elevationData) {
                    elevationData.heightShift = shift;
                    elevationData.changed = true;
                }
                this.surveyState.getElevationData().shiftEnabled = true;
                this.surveyState.elevationOffset = this.elevationOffset;
                this.surveyState.update(0);
            } else {
                this.surveyState.getElevationData().shiftEnabled = false;
                this.surveyState.elevationOffset = 0.0D;
                this.surveyState.update(0);
            }

            this.v().finish();
        } else if(v.getId() == id.elmConfirmChangeBtn) {
            // The message uses the default locale and three decimals, so an offset of 2.5 reads
            // 2.500.
            String message = String.format(Locale.getDefault(), "Confirm elevation change of %.3f", this.elevationOffset);
            ConfirmDialog dialog = ConfirmDialog.newInstance("Confirm", message, "Accept", "Cancel");
            // The dialog's response is passed to a ProjectStore built with code 2 and this
            // fragment.
            dialog.listener = new ProjectStore(2, this);
            dialog.r0(A, "Confirm");
        }

    }

    public final void onLocationChanged(Location location) {
        // Status is reported on every location, even when no capture is running, so status-change
        // messages still flow.
        this.gpsStatus = GPSDataStatus.valueOfName(location.getExtras().getString("FixType"));
        Handler handler = this.gpsHandler;
        if(this.gpsStatus != this.lastGpsStatus) {
            handler.sendEmptyMessage(0);
        }

        // Samples are collected only with a fixed solution during a collecting stage. Other fixes
        // are ignored, which only delays filling the buffer.
        if(this.gpsStatus == GPSDataStatus.FIXED && (this.captureStage == 2 || this.captureStage == 4)) {
            ElevationData elevationData = this.surveyState.getElevationData();
            Coordinate3 coordinate = Coordinate3.fromLatLonAlt(location.getLatitude(), location.getLongitude(), location.getAltitude());
            this.sampleBuffer.add(new Coordinate3(coordinate));
            if(this.progressDialog != null) {
                this.progressDialog.setProgress(this.sampleBuffer.samples.size());
            }

            // 15 fixed samples complete a stage; their average gives the measured position
            if(this.sampleBuffer.samples.size() == 15) {
                if(this.captureStage == 2) {
                    this.captureStage = 3;
                } else if(this.captureStage == 4) {
                    this.captureStage = 5;
                }

                Coordinate3 measuredPosition = this.sampleBuffer.average();
                elevationData.toPoint(this.position, measuredPosition);
                handler.sendEmptyMessage(0);
            }
        }
    }

    public final void onStatusChanged(String s, int v, Bundle b) {
    }

    public final void onProviderEnabled(String s) {
    }

    public final void onProviderDisabled(String s) {
    }

    public final void showProgressDialog(h_2 activity) {
        // A new dialog replaces any earlier reference. It uses style 1, a horizontal bar, capped
        // at 15 to match the sample count. Touches outside it do not cancel it.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setTitle(this.D(2131755482));
        this.progressDialog.setMessage(this.D(2131755263));
        this.progressDialog.setMax(15);
        this.progressDialog.setProgress(0);
        this.progressDialog.show();
    }
}
