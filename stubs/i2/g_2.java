// Stands in for the Maps SDK's remote map view proxy (R8 name i2.g_2, IMapViewDelegate).
package i2;

import android.os.IBinder;

public class g_2 extends com.google.android.gms.internal.measurement.x_2 {
    public g_2(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
