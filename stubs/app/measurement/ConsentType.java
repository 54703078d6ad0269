// Stands in for the measurement SDK's consent types (Google Analytics for Firebase) under the used name.
package app.measurement;

/** What a consent setting covers. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
