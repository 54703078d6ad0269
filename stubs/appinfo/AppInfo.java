// Stands in for the Firebase sessions library's application details (ApplicationInfo provider), handed to
// firebase.sessions.SessionInitializer by JobStore.
package appinfo;

import android.content.Context;
import android.os.Build;

/**
 * The app whose sessions are reported: its context, package and the device.
 */
public final class AppInfo {
    public final Context context;
    public final String appId;
    public final String deviceModel;
    public final String osVersion;

    public AppInfo(Context context) {
        this.context = context;
        this.appId = context.getPackageName();
        this.deviceModel = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
    }
}
