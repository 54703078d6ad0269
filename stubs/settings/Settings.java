// Stands in for Firebase's data collection switch (DataCollectionArbiter), handed to
// firebase.sessions.SessionInitializer by JobStore.
package settings;

/**
 * Whether usage data may be sent.
 */
public final class Settings {
    public boolean dataCollectionEnabled;

    public Settings(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }
}
