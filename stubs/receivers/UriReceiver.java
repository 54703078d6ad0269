// Stands in for the Maps SDK's CameraUpdateFactory (play-services-maps) under the used name: its delegate, set once
// the renderer is set up.
package receivers;

import binder.DescriptorDelegate;

/** Holder of the renderer's camera update factory. */
public final class UriReceiver {
    public static DescriptorDelegate delegate;

    private UriReceiver() {
    }
}
