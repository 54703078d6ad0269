// Stands in for the Maps SDK's bitmap descriptor factory delegate (play-services-maps) under the used name; the map
// host is not rebuilt here, so it only marks that the renderer was set up.
package maps;

/** The renderer's bitmap descriptor factory. */
public final class BitmapHelper {
}
