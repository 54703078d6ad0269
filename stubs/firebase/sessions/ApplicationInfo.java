// Stands in for the Firebase sessions library's application payload (ApplicationInfo) held by firebase.sessions.SessionEvent.
package firebase.sessions;

/**
 * Application part of a sessions event.
 */
public final class ApplicationInfo {
    public final String appId;
    public final String deviceModel;
    public final String osVersion;

    public ApplicationInfo(String appId, String deviceModel, String osVersion) {
        this.appId = appId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        return "ApplicationInfo(appId=" + appId + ", deviceModel=" + deviceModel + ", osVersion=" + osVersion + ')';
    }
}
