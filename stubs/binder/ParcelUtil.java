// Stands in for play-services' binder parcel helpers under the used name.
package binder;

import android.os.Parcel;

import wrappers.ContextBinder;

/** Writes binder call arguments. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static void writeBinder(Parcel parcel, ContextBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
