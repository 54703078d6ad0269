// Stands in for the Maps SDK's creator binder (play-services-maps), a host that can't run here: it hands out the
// renderer's delegates and answers transaction 9 (preferred renderer) with 1, the legacy renderer.
package maps;

import android.os.Parcel;
import android.os.RemoteException;

import binder.DescriptorDelegate;

/** The map renderer's entry point. */
public class MapsCreator {
    /** Transactions received, by code. */
    public final java.util.List<Integer> received = new java.util.ArrayList<>();

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public BitmapHelper getBitmapHelper() throws RemoteException {
        return new BitmapHelper();
    }

    public DescriptorDelegate getDescriptorDelegate() throws RemoteException {
        return new DescriptorDelegate();
    }

    /** Runs a transaction and returns the reply, read from its start. */
    public Parcel transact(Parcel data, int code) throws RemoteException {
        data.recycle();
        received.add(code);
        Parcel reply = Parcel.obtain();
        if (code == 9) {
            reply.writeInt(1);
        }
        reply.setDataPosition(0);
        return reply;
    }

    public void transactOneWay(Parcel data, int code) throws RemoteException {
        data.recycle();
        received.add(code);
    }
}
