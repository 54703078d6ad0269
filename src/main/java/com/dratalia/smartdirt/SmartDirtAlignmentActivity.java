/*
 * Asks how to align the active project and returns the choice in the "*result*AlignMethod" extra.
 * Button clicks return 0, 1 or 2 with RESULT_OK, the back key returns -1 with RESULT_CANCELED, and
 * a FIXED fix with at most one project point returns 2. onResume registers for location updates,
 * and each update posts a fix text and an enable flag through handler. The menu opens benchmark
 * creation, settings and new-project screens with request codes 7, 2 and 0. onActivityResult acts
 * on their answers, loading a chosen file with ProjectLoadTask, whose events come back through
 * onTaskEvent.
 */
package com.dratalia.smartdirt;

import app.filelist.FilelistClickListener;
import app.filelist.WeakTargetHandler;

import app.project.ProjectState;

import app.ui.ActionBarHelper;
import app.ui.BaseActivity;

import app.design.DesignProjectController;
import app.design.SmartSuiteApp;

import app.maptasks.BackgroundTask;
import app.maptasks.ProjectLoadTask;
import app.maptasks.TaskListener;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationException;
import com.dratalia.location.LocationManager;

public class SmartDirtAlignmentActivity extends BaseActivity implements LocationListener,
                                                                        View.OnClickListener, TaskListener {


    public Button firstMethodButton;
    public Button secondMethodButton;
    public TextView statusView;
    /**
     * onLocationChanged updates both; the enable flag is recomputed only when they differ.
     */
    public GPSDataStatus gpsStatus = GPSDataStatus.UNKNOWN;
    public GPSDataStatus lastGpsStatus = GPSDataStatus.UNKNOWN;

    public SmartSuiteApp app;
    public DesignProjectController project;
    /**
     * Assigned in onResume; onClick, onBackPressed, onActivityResult and onLocationChanged call
     * removeUpdates on it and so rely on onResume having run.
     */
    public LocationManager locationManager;

    public AudioManager audioManager;
    public long lastUpdate;
    /** The fix text shows in the caution colour; it flips at most every 800 ms. */
    public boolean blinkOn;
    /**
     * Cleared when the load task reports event 1600.
     */
    public ProjectLoadTask loadTask;

    public final WeakTargetHandler handler = new WeakTargetHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.alignment_method);

        firstMethodButton = (Button) findViewById(R.id.firstMethodButton);
        firstMethodButton.setOnClickListener(this);

        secondMethodButton = (Button) findViewById(R.id.secondMethodButton);
        secondMethodButton.setOnClickListener(this);

        Button button = (Button) findViewById(R.id.cancelButton);
        button.setOnClickListener(this);

        statusView = (TextView) findViewById(R.id.AlignmentStatus);

        app = (SmartSuiteApp) getApplication();
        project = app.activeProject;


        // Used by onKeyDown for the volume keys.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        ProjectState pState = (ProjectState) project;
        // The second method needs a non-null project whose ready flag is set.
        boolean enable = pState == null || !pState.ready ? false : true;
        if (pState!= null) {
            // Fewer than two points disables it, and so do first and second points at the same
            // position.
            if (pState.points.size() < 2) {
                enable = false;
            } else {
                if (pState.points.size()> 1 && pState.first.position.sameAs(pState.second.position)) {
                    enable = false;
                }
            }
        }
        secondMethodButton.setEnabled(enable);

        // The first method starts disabled; request code 7 in onActivityResult can enable it.
        firstMethodButton.setEnabled(false);

        ActionBarHelper helper = getActionBarHelper();
        // The action bar helper may be null, so it is checked before use.
        if (helper != null) {
            helper.enableHomeUp();
            helper.setHomeIcon(getApplicationInfo().logo);
        }

        Button btnOpen = (Button) findViewById(R.id.open_button);
        if (btnOpen != null) {
            btnOpen.setOnClickListener(new FilelistClickListener(this, 1));
        }
    }

    @Override
    public final void onClick(View view) {

        // Updates stop before the result is set so no more fixes arrive while finishing.
        locationManager.removeUpdates(this);

        Intent result = new Intent();

        if (view.getId() == R.id.firstMethodButton) {
            result.putExtra("*result*AlignMethod", 0);
        } else if (view.getId() == R.id.secondMethodButton) {
            result.putExtra("*result*AlignMethod", 1);
        } else if(view.getId() == R.id.cancelButton){
            result.putExtra("*result*AlignMethod", 2);
        }

        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public final void onActivityResult(int code, int result, Intent intent) {

        switch (code) {

            case 0: {
                // A null intent is passed on to the super call unchanged.
                if (intent == null) {
                    super.onActivityResult(code, result, null);
                    return;
                }

                Bundle bundle = intent.getExtras();

                // an option choice loads nothing
                if (bundle == null || bundle.getInt("*option*choice*", -1) == -1) {
                    // The chosen file name is the task's single parameter.
                    String file = intent.getStringExtra("Choice");
                    String[] param = {file};

                    // create a task to load the existing project
                    loadTask = new ProjectLoadTask(this, project);
                    loadTask.setListener(this);
                    loadTask.execute(param);
                }
            }
            break;
            // Returned from benchmark creation. The point count is checked again, and a project
            // with one point or no FIXED fix leaves the button disabled.
            case 7: {
                DesignProjectController pd = project;
                int ptCnt = 0;

                if (pd != null) {
                    ptCnt = ((ProjectState) pd).points.size();
                }

                if ((ptCnt > 1) && gpsStatus == GPSDataStatus.FIXED) {
                    firstMethodButton.setEnabled(true);
                }
            }
            break;

            // The settings screen's exit (-42) and update check are the main screen's: they go
            // back to it as this screen's answer.
            case 2:
                if (result == -42 || (intent != null && intent.hasExtra("CheckUpdate"))) {
                    setResult(result, intent);
                    // As in onClick, updates stop before the result is passed on.
                    locationManager.removeUpdates(this);
                    finish();
                }
                break;

            // Only request codes other than 0, 7 and 2 reach the super call here.
            default:
                super.onActivityResult(code, result, intent);
                break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Intent intent;

        if (itemId == R.id.benchmark) {
            intent = new Intent(this, CreateBenchmarkActivity.class);

            Bundle bundle = new Bundle();
            // The benchmark screen receives NoShoot set to 1, and its result comes back as code 7.
            bundle.putInt("*parameter*NoShoot", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, 7);
            return true;

        } else if (itemId == R.id.settings) {

            Bundle bundle = new Bundle();
            // The settings screen receives internal-gps-only set to 1, and its result comes back
            // as code 2.
            bundle.putInt("*param*internal-gps-only", 1);

            intent = new Intent(this, SmartDirtTabbedSettingsActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
            return true;

        } else if (itemId==R.id.new_project) {
            intent = new Intent(this, TabbedFilelistActionBar.class );
            // The file list opens in new-project mode without saving the last file, and its result
            // comes back as code 0.
            intent.putExtra("*param*saveLastFile", Boolean.FALSE);
            intent.putExtra("New", Boolean.TRUE);
            startActivityForResult(intent, 0);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        Intent result = new Intent();
        // Back returns -1 with RESULT_CANCELED instead of a method choice.
        result.putExtra("*result*AlignMethod", -1);
        setResult(RESULT_CANCELED, result);
        locationManager.removeUpdates(this);
        finish();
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
    public final void onLocationChanged(Location loc) {

        Bundle locData = loc.getExtras();
        // An update without extras is ignored, and the status stays as it was.
        if (locData == null) {
            return;
        }

        String fixType = locData.getString("FixType");
        String dataSummary = locData.getString("Satellites");


        this.gpsStatus = GPSDataStatus.valueOfName(locData.getString("FixType"));

        ProjectState ps = (ProjectState) project;
        int ptCnt = ps!=null ? ps.points.size() : 0;
        // -1 means no change to report. A status change sets 0 or 1; for example, a change to
        // FIXED with three points gives 1.
        int enable = -1;
        if (gpsStatus != lastGpsStatus) {
            lastGpsStatus = gpsStatus;
            enable = ptCnt > 1 && gpsStatus == GPSDataStatus.FIXED ? 1 : 0;
        }

        if (gpsStatus == GPSDataStatus.FIXED  ) {
            // A FIXED fix with at most one point ends the screen with 2, the same value as cancel.
            if (ptCnt <= 1) {
                Intent result = new Intent();
                result.putExtra("*result*AlignMethod", 2);
                setResult(RESULT_OK, result);
                locationManager.removeUpdates(this);
                finish();
                return;
            }
            // Any FIXED fix with more than one point sends 1, even when the status has not
            // changed.
            enable = 1;
        }

        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();

        // The message keeps a reference to this bundle, so the values put in below still reach the
        // handler.
        msg.setData(bundle);

        // use pre-alignment only if there are at least two tags in the alignment setup

        bundle.putInt("Quality", enable);
        // The text has the form "<fix>: <satellites>", where fix is the not_available string for
        // UNKNOWN and the raw FixType otherwise.
        bundle.putString("Fix", (gpsStatus == GPSDataStatus.UNKNOWN ? getString(R.string.not_available) : fixType) + ": " + dataSummary);

        handler.sendMessage(msg);
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            locationManager = LocationManager.GetInstance(this);

            locationManager.addLocationListener(this);
            locationManager.resumeProvider();

        } catch (LocationException e) {
            Log.e("tmp", e.getMessage());
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Volume keys adjust the music stream, show the system volume UI and return true
                // so the key is consumed; other keys go to the super call.
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onTaskEvent(int task, Throwable smartDirtAlignmentActivity, BackgroundTask backgroundTask) {
        // The error argument is not examined.
        switch (task) {
            case 1600: {
                    loadTask = null;
                    // A finished load clears loadTask and posts a message with arg1 1601.
                    Message message = new Message();
                    message.arg1 = 1601;
                    handler.sendMessage(message);
                    break;
            }
            case 3:
                // Event 3 clears the application's active project.
                app.setActiveProject(null);
                break;
        }
    }
}
