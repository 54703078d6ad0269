// Stands in for a library component that handles broadcasts on its own handler (library code under a changed name).
package messaging;

import android.os.Handler;

/** Owns the handler that a broadcast's message is posted to. */
public class MessageDispatcher {
    public final Handler handler;

    public MessageDispatcher(Handler handler) {
        this.handler = handler;
    }
}
