// Stands in for an R8-merged class under its R8 name: firebase-common's user-agent value extractor
// (j = which value: 7 target SDK, 8 min SDK, 9 device form, else installer), and kind 28, the main
// screen's observer of the connection closed on exit, which then ends the process.
package B3;

import access.ops.AccessOperation;
import access.ops.ErrorObserver;

public class o_2 implements ErrorObserver {
    public final int j;

    public o_2(int kind) {
        this.j = kind;
    }

    /** Kind 28: the connection to the Access server is closed (or failed to close): the app exits. */
    @Override
    public void onOperationComplete(AccessOperation op, Throwable error) {
        if (j == 28) {
            System.exit(0);
        }
    }
}
