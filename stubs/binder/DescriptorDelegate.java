// Stands in for the Maps SDK's camera update factory delegate (play-services-maps) under the used name; the map host
// is not rebuilt here, so it only marks that the renderer was set up.
package binder;

/** The renderer's camera update factory. */
public final class DescriptorDelegate {
}
