// Stands in for an unidentified library type under its obfuscated name, implemented by app/licensing/AbstractStorageSession.
package m2;

import android.content.Context;

/** The interface that storage sessions implement; its members are not called in this program. */
public interface C0_2 {
    Context a();

    U1.j_2 b();

    q0_2 c();

    Y1.a_2 d();

    X_2 e();
}
