// Stands in for a lifecycle step of the Maps SDK's deferred lifecycle helper (R8 name a2.c_2):
// kind 1 starts the map, kind 2 resumes it.
package a2;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public class c_2 {
    public final H3.v1_2 helper;
    public final int kind;

    public c_2(H3.v1_2 helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    /** The lifecycle state the step leads to: 4 started, 5 resumed. */
    public int a() {
        return kind == 1 ? 4 : 5;
    }

    /** Sends the step to the map's delegate: onStart (12) or onResume (3). */
    public void b(A.l_2 delegate) {
        com.google.android.gms.internal.measurement.x_2 binder = (com.google.android.gms.internal.measurement.x_2) delegate.l_3;
        try {
            binder.H(binder.e(), kind == 1 ? 12 : 3);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
