// Stands in for the analytics SDK's log-event task (obfuscated name kept).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Logs one event of an origin, with its parameters, to the SDK. */
public class Z_2 implements Runnable {
    public final m0_2 sdk;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final int kind;

    public Z_2(m0_2 sdk, String origin, String name, Bundle params, int kind) {
        this.sdk = sdk;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (sdk.events) {
            sdk.events.add(this);
        }
    }
}
