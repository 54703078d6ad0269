// Stands in for the play-services binder base class of the maps callbacks: a plain Binder that is its own interface.
package stubs;

import android.os.IBinder;
import android.os.IInterface;

/** Base of the map callback binders: a Binder that registers itself as its interface. */
public class BinderStub extends android.os.Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
