// Stands in for Volley's ResponseDelivery executor under the used name: runs the result callbacks.
package http;

import java.util.concurrent.Executor;

/** Runs delivery work at once on the caller's thread. */
public class ResultExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
