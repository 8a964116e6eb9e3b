/*
 * Adapts a CompletableFuture to TaskHandle: whoever completes deferred ends the task and runs the
 * handlers given to onCompletion.
 */
package app.coroutines;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.Consumer;

/** A task whose value comes later, through its deferred future. */
public final class DeferredTaskHandle implements TaskHandle {
    public final CompletableFuture<Object> deferred = new CompletableFuture<>();

    @Override
    public void onCompletion(Consumer<Throwable> handler) {
        // A failure wrapped in CompletionException is unwrapped, so the handler gets the original
        // cause.
        deferred.whenComplete((value, error) ->
                handler.accept(error instanceof CompletionException ? error.getCause() : error));
    }

    @Override
    public Object getCompleted() {
        return deferred.join();
    }
}
