/*
 * Adapts a Handler to the Executor interface, so each command is queued on the handler's looper
 * thread in the order it was posted.
 */
package capture;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs capture callbacks on a handler's thread. */
public final class CaptureExecutor implements Executor {
    public final Handler handler;

    public CaptureExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when its looper is quitting, and the command then never runs.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
