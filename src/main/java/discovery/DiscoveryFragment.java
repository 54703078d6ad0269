/*
 * Runs a timed device scan for a screen listing receivers, and connects the one the user taps.
 * startDiscovery resets the list, marks the scan as running and sends handler messages 5 and 2,
 * the second carrying a BuiltInGPSDevice. It then posts the step runnable, which reposts itself
 * every second with a progress message 1 until discovering goes false or remainingSteps drops
 * below zero. A tap sends message 4 with the device name, and connectDevice then sets, resumes and
 * saves that provider. Stopping clears discovering, drops any pending step and cancels discovery
 * in the LocationManager.
 */
package discovery;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.filelist.WeakTargetHandler;

import c0.o_2;

import com.dratalia.location.LocationDevice;
import com.dratalia.location.LocationException;
import com.dratalia.location.LocationManager;
import com.dratalia.location.core.BuiltInGPSDevice;
import com.dratalia.smartdirt.R;

/**
 * Finds the receivers that can be connected and connects the one tapped. Argument "mode": 1 lists
 * every device, 2 only built-in ones, 3 only possible base stations. The scan runs SCAN_STEPS
 * one-second steps; when it ends with no device chosen the screen returns "Do Alignment" 1.
 */
public class DiscoveryFragment extends o_2 implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final int SCAN_STEPS = 10;

    public LocationManager locationManager;
    /**
     * Starts as an empty array and is never set to null here, so refreshDeviceList and onItemClick
     * can index it before any device is found; list row positions match its indices.
     */
    public LocationDevice[] devices = new LocationDevice[0];
    public LocationDevice selectedDevice;
    /**
     * Read from the "mode" argument in T; it stays 1 when the arguments or that key are missing.
     */
    public int discoveryMode = 1;
    public boolean discovering;
    /**
     * Steps still to run; progress is (SCAN_STEPS - remainingSteps) * 100 / SCAN_STEPS, so 10 left
     * gives 0 and 3 left gives 70.
     */
    public int remainingSteps;
    public String foundFormat;

    public TextView statusText;
    public TextView progressText;
    public ProgressBar progressBar;
    public ListView deviceList;
    public Button nextButton;

    public final WeakTargetHandler handler = new WeakTargetHandler(this);

    /** Posts one scan step while the scan runs and steps are left. */
    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            // A stopped scan, or one whose steps are used up, ends the repost chain here, and
            // discovering is cleared so later checks also see the scan as over.
            if (!discovering || remainingSteps < 0) {
                discovering = false;
                return;
            }
            handler.obtainMessage(1, (SCAN_STEPS - remainingSteps) * 100 / SCAN_STEPS, 0,
                    D(R.string.discovery_searching)).sendToTarget();
            // Reposts itself a second later; without this, a scan would send only one progress
            // message.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discovery_fragment, container, false);
        locationManager = LocationManager.GetInstance(getActivity());
        if (arguments != null) {
            discoveryMode = arguments.getInt("mode", 1);
        }
        foundFormat = D(R.string.discovery_found);
        statusText = (TextView) view.findViewById(R.id.discovery_status);
        progressText = (TextView) view.findViewById(R.id.discovery_progress_text);
        progressBar = (ProgressBar) view.findViewById(R.id.discovery_progress);
        // Progress values sent with message 1 are percentages from 0 to 100, matching this
        // maximum.
        progressBar.setMax(100);
        deviceList = (ListView) view.findViewById(R.id.discovery_devices);
        deviceList.setOnItemClickListener(this);
        nextButton = (Button) view.findViewById(R.id.discovery_next);
        nextButton.setOnClickListener(this);
        // Next is enabled only when the LocationManager already has a current provider;
        // connectDevice sets one.
        nextButton.setEnabled(locationManager.getCurrentProvider() != null);
        return view;
    }

    @Override
    public void a0() {
        super.a0();
        startDiscovery();
    }

    @Override
    public void Y() {
        super.Y();
        // Clearing the flag as well as removing the posted step makes any step that still runs end
        // the chain at its first check.
        discovering = false;
        handler.removeCallbacks(step);
        locationManager.cancelDiscovery();
    }

    /**
     * Starts a scan. The phone's own receiver is the one device a provider exists for
     * (ProviderFactory), so it is the one reported.
     */
    public void startDiscovery() {
        devices = new LocationDevice[0];
        refreshDeviceList();
        // Must be set before the step is posted; otherwise its first run sees the scan as stopped
        // and ends it.
        discovering = true;
        remainingSteps = SCAN_STEPS;
        handler.sendEmptyMessage(5);
        handler.obtainMessage(2, new BuiltInGPSDevice()).sendToTarget();
        handler.post(step);
    }

    public void refreshDeviceList() {
        String[] names = new String[devices.length];
        for (int i = 0; i < devices.length; i++) {
            // Falls back to the unique name for unnamed devices, so every row has text.
            names[i] = devices[i].getName() != null ? devices[i].getName() : devices[i].getUniqueName();
        }
        deviceList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends the tapped device's name, not the device itself; connectDevice looks it up again
        // by name, and a null name matches nothing there.
        handler.obtainMessage(4, devices[position].getName()).sendToTarget();
    }

    /** Connects the listed device of that name and makes it the saved one. */
    public void connectDevice(String name) {
        for (LocationDevice device : devices) {
            // Only the first device with that name is tried; the return below ends the search
            // whether or not connecting succeeded.
            if (device.getName() != null && device.getName().equals(name)) {
                try {
                    // If setProvider, resumeProvider or saveProperties throws, the later steps are
                    // skipped, selectedDevice keeps its old value and the error text is shown
                    // instead.
                    locationManager.setProvider(device);
                    locationManager.resumeProvider();
                    locationManager.saveProperties();
                    selectedDevice = device;
                    statusText.setText(String.format(D(R.string.discovery_connected), name));
                } catch (LocationException e) {
                    statusText.setText(e.getMessage());
                }
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // nextButton is the only view given this listener, so any click here ends the screen with
        // RESULT_OK.
        v().setResult(Activity.RESULT_OK);
        v().finish();
    }
}
