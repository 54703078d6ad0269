// Stands in for the crash reporter's feature-flag settings (Settings.FeatureFlagData), held by maps.model.TileParams.
package maps.model;

/**
 * Feature-flag part of the settings that TileParams carries; no caller reads it yet.
 */
public final class TileType {
}
