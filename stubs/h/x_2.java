// Stands in for the broadcast receiver of app.overlay.GlOverlay under its R8 name: a change of
// the screen's configuration lays the map's controls out again.
package h;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class x_2 extends BroadcastReceiver {
    public final app.overlay.GlOverlay overlay;

    public x_2(app.overlay.GlOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        overlay.layout.requestLayout();
    }
}
