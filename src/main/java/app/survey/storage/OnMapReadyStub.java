/*
 * A Binder stub that keeps a JobListener callback and registers itself under the
 * IOnMapReadyCallback interface descriptor.
 */
package app.survey.storage;

import stubs.BinderStub;

public final class OnMapReadyStub extends BinderStub {
    public final JobListener callback;

    public OnMapReadyStub(JobListener airfieldReceiver) {
        this.callback = airfieldReceiver;
        attachInterface(this, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }
}
