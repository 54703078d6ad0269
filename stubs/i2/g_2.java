// Stands in for the Maps SDK's remote map view proxy (R8 name i2.g_2, IMapViewDelegate); nothing creates one here.
package i2;

public abstract class g_2 extends com.google.android.gms.internal.measurement.x_2 {
}
