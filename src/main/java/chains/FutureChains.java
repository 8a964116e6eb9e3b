/*
 * Mirrors a CompletableFuture's outcome into a CompletionHandle.
 */
package chains;

import future.CompletionHandle;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;

public final class FutureChains {
    private FutureChains() {
    }

    /** Completes the completer as the future completes: with its value, failure or cancellation. */
    public static void propagate(CompletableFuture<?> future, CompletionHandle completer) {
        // Without Async, the callback runs on the thread that completes the future, or at once on
        // the caller if it is already done.
        future.whenComplete((value, error) -> {
            if (error == null) {
                completer.set(value);
            } else if (error instanceof CancellationException) {
                // Cancellation is passed on as cancel(false), not as a failure carrying the
                // CancellationException.
                completer.cancel(false);
            } else {
                completer.setException(error);
            }
        });
    }
}
