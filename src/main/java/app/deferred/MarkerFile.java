/*
 * Creates an empty marker file named markerName inside the files directory of the CrashFiles held
 * in fileHolder. createMarker casts both fields, so it needs the String/CrashFiles constructor. An
 * existing file is left alone, and IO errors are logged with the marker name rather than thrown.
 */
package app.deferred;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import app.crash.CrashFiles;

public final class MarkerFile {
	public final Object markerName;
	public final Object fileHolder;

	public MarkerFile(String str, CrashFiles crashFiles) {
		this.markerName = str;
		this.fileHolder = crashFiles;
	}

	public MarkerFile(DeferredOperationManager manager, DeferredJob job) {
		this.fileHolder = manager;
		this.markerName = job;
	}

	public void createMarker() {
		String str = (String) this.markerName;
		try {
			CrashFiles crashFiles = (CrashFiles) this.fileHolder;
			new File((File) crashFiles.filesDir, str).createNewFile();
		} catch (IOException e) {
			Log.e("FirebaseCrashlytics", "Error creating marker: " + str, e);
		}
	}
}
