// Stands in for the Maps SDK's BitmapDescriptorFactory (play-services-maps) under the used name: its delegate, set once
// the renderer is set up.
package core;

import maps.BitmapHelper;

/** Holder of the renderer's bitmap descriptor factory. */
public final class ResultKt {
    public static BitmapHelper bitmapHelper;

    private ResultKt() {
    }
}
