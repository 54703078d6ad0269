// Stands in for the Play services binder proxy base (R8 name x_2); nothing creates one here.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.RemoteException;

/** A remote interface: a call is a parcel that starts with the interface token, sent under a transaction code. */
public abstract class x_2 {
    /** A new call parcel holding the interface token. */
    public abstract Parcel e();

    /** Sends the call under the code and waits for the answer; a remote exception is rethrown. */
    public abstract void H(Parcel data, int code) throws RemoteException;
}
