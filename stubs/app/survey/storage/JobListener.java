// Stands in for the play-services maps callback interface that OnMapReadyStub hands a ready map to (no caller here).
package app.survey.storage;

/** Receives the map once it is ready; the map host is a stand-in here, so nothing calls it. */
public interface JobListener {
}
