package com.dratalia.view;

import tasks.RefreshTask;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.GPSProviderStatus;
import com.dratalia.location.LocationManager;

import java.util.ArrayList;
import java.util.Timer;

import touch.AutoPanTouchListener;

import app.panels.AutoPanListener;
import viewsupport.StatusUpdateTask;
import viewsupport.WatchdogTask;

public class AutoPanView extends LinearLayout implements LocationListener, View.OnClickListener {

	private static final String TAG = "com.dratalia.view.AutoPanView";
	
	public final ImageView statusIcon;
	public final TextView primaryText;
	public final TextView secondaryText;
	public LocationManager locationManager;
	
	// List of listeners to notify when the auto pan state changes
	public final ArrayList listeners;
		
	// Flag that determines if auto pan is currently enabled
	public static boolean autoPanEnabled = true;

	// Flag to suspend the screen pans while there is no usable GPS data
	public boolean suspended = false;
	
	public Timer watchdogTimer;
	public long lastUpdateTime;
	
	public GPSDataStatus dataStatus = GPSDataStatus.UNKNOWN;
	public GPSProviderStatus providerStatus = GPSProviderStatus.UNKNOWN;

	public String fixType="";
	public String satellites = "";
	
	public GPSDataStatus lastDataStatus = GPSDataStatus.UNKNOWN;
	public String lastFixType="";
	public String lastSatellites = "";

	public String initComplete="";
	
	public final Handler uiHandler = new Handler();
	public final Handler updateHandler = new Handler();
	public final RefreshTask refreshTask = new RefreshTask(23,this);
	
	public AutoPanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.autopan_indicator, this);
		
		// Keep references to the component items
		statusIcon=(ImageView)findViewById(R.id.autoPanIcon);
		primaryText=(TextView)findViewById(R.id.autoPanPrimaryText);
		secondaryText=(TextView)findViewById(R.id.autoPanSecondaryText);		
		
		if (!isInEditMode()) {
			locationManager = LocationManager.GetInstance(context);
		}
		
		listeners = new ArrayList();
		
		updateStatusDisplay(null);  // Something must be done so the primary/secondary text is set
		setOnClickListener(this);
		
		// extra touch handling to detect pans
		setOnTouchListener(new AutoPanTouchListener(1,this));
	
		// Start the watchdog
		startWatchdog();
	}
	
	// Iterate over the listeners and update them
	public final synchronized void notifyListeners (boolean enabled) {
		// The whole pass is synchronized on this view. A listener that throws is logged and
		// skipped, so the remaining listeners are still notified.
		for (AutoPanListener listener : (ArrayList<AutoPanListener>) listeners) {
			try {
				listener.onAutoPanChanged(enabled);
			}
			catch (Exception e) {
				Log.e(TAG,"Error toggling the Autopan status, listener = " + listener );
			}
		}
	}
	
	// Update the visual status display and notify the listeners
	public final void setAutoPanEnabled (final boolean enabled) {
		// This flag is static, so a toggle here is shared by every AutoPanView instance.
		autoPanEnabled = enabled;
		updateStatusDisplay (null);
		notifyListeners (autoPanEnabled);
	}
	
	
	/**
	 * Passing null keeps the current dataStatus and only redraws. Ordinals 0 to 3 count as usable
	 * data, and any other status suspends panning. Listeners are notified only when the view
	 * enters or leaves the suspended state, not on every redraw.
	 */
	public final void updateStatusDisplay (GPSDataStatus newDataStatus) {
		
		if (newDataStatus != null) {
			dataStatus = newDataStatus;
			lastDataStatus = dataStatus;
		}

		
		String priText;
		String secText;
		// Set the icon, primary label and secondary label
		switch (dataStatus.ordinal()) {
			case 0:
			case 1:
			case 2:
			case 3:
				if (autoPanEnabled) {
					statusIcon.setImageResource(R.drawable.map_pan_active);
				}
				else {
					statusIcon.setImageResource(R.drawable.map_pan_disabled);
				}
				
				// if this occurs after we were disabled, notify that we are back on
				if (suspended) {
					notifyListeners (autoPanEnabled);
					suspended=false;
				}
				break;
			
			default:
				if (autoPanEnabled) {
					statusIcon.setImageResource(R.drawable.map_pan_no_data);
				}
				else {
					statusIcon.setImageResource(R.drawable.map_pan_no_data_disabled);
				}
				// first no data / disabled status
				if (!suspended) {
					suspended = true;
					notifyListeners (false);
				}
				// Clear the labels when there is no usable data. The provider checks below may put
				// text back.
				priText="";
				secText="";
				primaryText.setText(priText);
				secondaryText.setText(secText);
				break;
		}
		
		// Set the primary and secondary text
		
		if (providerStatus.equals(GPSProviderStatus.RUNNING) && satellites!=null && !satellites.equals("")) {
			priText=fixType;
			secText=satellites;
			primaryText.setText(priText);
			secondaryText.setText(secText);
		}
		else {
			if (providerStatus.equals(GPSProviderStatus.INITIALIZING)) {
				primaryText.setText(GPSProviderStatus.INITIALIZING.toString());
				secondaryText.setText(initComplete);
			}
		}
		
		
		// Update state data store, checking for null values
		lastSatellites = satellites != null ? satellites : "";
		lastFixType = fixType != null ? fixType : "";		
	}

	// Watchdog timer, every 7 seconds
	public final void startWatchdog () {
		// Guards against registering the location listener and a second timer more than once.
		if (watchdogTimer != null) return; // Already installed
		
		if (locationManager != null) locationManager.addLocationListener(this);
		
		// A daemon timer thread, so it does not keep the process alive by itself.
		watchdogTimer = new Timer ("AutoPan Status Watchdog",true);
		// First run fires immediately, then every 7000 ms at a fixed rate.
		watchdogTimer.scheduleAtFixedRate(new WatchdogTask(0,this), 0, 7000);
	}
	
	// The screen is gone: the location manager and the timer let go of the view
	@Override
	protected void onDetachedFromWindow () {
		if (watchdogTimer != null) {
			watchdogTimer.cancel();
			watchdogTimer = null;
		}
		if (locationManager != null) locationManager.removeUpdates(this);
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onAttachedToWindow () {
		super.onAttachedToWindow();
		startWatchdog();
	}
	
	// Toggles auto pan on click
	@Override
	public final void onClick (View v) {
		autoPanEnabled=!autoPanEnabled;
		updateStatusDisplay(null);
		// While suspended, listeners are told panning is off even if the user has just enabled it.
		if (autoPanEnabled && !suspended) {
			notifyListeners (true);
		}
		else {
			notifyListeners (false);
		}
	}
	
	// LocationListener overrides
	//
	@Override
	public final void onLocationChanged(Location location) {		
		
		long now = System.currentTimeMillis();
		// lastUpdateTime starts at 0, so the first fix always has a large elapsed time and is
		// never dropped as a repeat.
		long elapsedTime = now - lastUpdateTime;
		
		Bundle extras = location.getExtras();
		
		String newSatStatus = "";
		
		if (extras != null)
		{
			fixType = location.getExtras().getString("FixType");
			String extraSatellites = location.getExtras().getString("Satellites");
			
			if (extraSatellites != null) 
			{
				newSatStatus = extraSatellites;
			}
		}

		GPSDataStatus newStatus=dataStatus;
		// A null fixType keeps the previous data status.
		if (fixType != null) newStatus=GPSDataStatus.valueOfName(fixType);
		
		GPSProviderStatus newProviderStatus = locationManager.getProviderStatus();
		
		// Check for changes
		if (newStatus!=null) 
		{
			 boolean sameStatus = (newStatus.equals(lastDataStatus));
			 boolean sameFix = lastFixType.equals(fixType);
			 boolean sameSats = lastSatellites.equals(satellites);
			 // Repeats are dropped only inside a 1000 ms window. For example, an identical fix 400
			 // ms after the last post is ignored, but the same fix at 1200 ms is posted again.
			 boolean recentUpdate = elapsedTime <= 1000;
			 boolean notInitializing = providerStatus.equals(GPSProviderStatus.INITIALIZING)!=true;
			 			 
			 if (sameStatus && 
				 sameFix && 	
			     sameSats && 
			     notInitializing &&
			     recentUpdate) 
			 	{
			         return;
			 	}
		}
		
		dataStatus = newStatus;
		providerStatus = newProviderStatus;
		satellites = newSatStatus;

		
		// The display is updated through uiHandler, which is bound to the thread that constructed
		// this view. lastUpdateTime is set only after a post, so skipped repeats do not extend the
		// window.
		uiHandler.post(new StatusUpdateTask(this,0));
		lastUpdateTime = now;
		
	}
	
    @Override
	public final void onProviderDisabled(String provider)
	{
		// No status task reads provider data after this, so the next redraw treats the data as
		// unknown.
		dataStatus = GPSDataStatus.UNKNOWN;
		
		uiHandler.post(new StatusUpdateTask(this,2));
	}

	@Override
	// Not used
	public final void onProviderEnabled(String provider) {
		//Nothing to do here
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// A status change also restarts the 1000 ms repeat window used in onLocationChanged.
		lastUpdateTime = System.currentTimeMillis(); // Reset the watchdog
		if (extras != null) {
			fixType = extras.getString("FixType");			
			satellites = extras.getString("Satellites");
			initComplete = extras.getString("InitComplete");
		}
		
		providerStatus = GPSProviderStatus.valueOf(status);
		
		// A disabled provider must not keep showing the last fix and satellite text.
		if (providerStatus.equals(GPSProviderStatus.DISABLED)) {
			fixType = "";
			satellites = "";
		}
		
		uiHandler.post(new StatusUpdateTask(this,1));
	}
}
