// Stands in for play-services' ObjectWrapper under the used name: an object passed to a binder call.
package wrappers;

import android.os.Binder;

/** Wraps an object so it can go through a binder. */
public final class ContextBinder extends Binder {
    public final Object wrapped;

    public ContextBinder(Object wrapped) {
        this.wrapped = wrapped;
    }
}
