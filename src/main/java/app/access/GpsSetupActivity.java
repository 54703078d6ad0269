package app.access;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.h_2;

import com.dratalia.location.LocationException;
import com.dratalia.location.LocationManager;
import com.dratalia.location.core.BuiltInGPSDevice;
import com.dratalia.smartdirt.R;

import discovery.DiscoveryFragment;

/**
 * GPS setup after a failed connection: shows the error and the device that failed, and connects
 * the built-in receiver ("*param*internal-gps-only"), or the one picked in the discovery step below
 * (built-in ones only with internal-gps-only 1). A connected receiver returns RESULT_OK; back returns
 * -42, which the survey screen treats as leaving the app.
 */
public class GpsSetupActivity extends h_2 implements View.OnClickListener {

    public TextView errorText;
    public Button connectButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_setup);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

        String message = extras.getString("*param*error-message", getString(R.string.gps_setup_no_device));
        String deviceName = extras.getString("*param*error-device-name");
        if (deviceName != null) {
            message = deviceName + ": " + message;
        }
        errorText = (TextView) findViewById(R.id.gps_setup_error);
        errorText.setText(message);

        connectButton = (Button) findViewById(R.id.gps_setup_connect);
        connectButton.setOnClickListener(this);

        if (savedInstanceState == null) {
            DiscoveryFragment discovery = new DiscoveryFragment();
            Bundle args = new Bundle();
            args.putInt("mode", extras.getInt("*param*internal-gps-only") == 1 ? 2 : 1);
            discovery.setArguments(args);
            getFragmentManager().beginTransaction().add(R.id.gps_setup_discovery, discovery).commit();
        }
    }

    /** Connects the built-in receiver, the only one a setup with internal-gps-only offers. */
    @Override
    public void onClick(View view) {
        LocationManager manager = LocationManager.GetInstance(this);
        try {
            manager.setProvider(new BuiltInGPSDevice());
            manager.resumeProvider();
            manager.saveProperties();
        } catch (LocationException e) {
            errorText.setText(e.getMessage());
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(-42);
        finish();
    }
}
