// Stands in for the crash reporter's per-session settings (Settings.SessionData), held by maps.model.TileParams.
package core;

/**
 * Session part of the settings that maps.model.TileParams carries; no caller reads it yet.
 */
public final class DeferredJob {
}
