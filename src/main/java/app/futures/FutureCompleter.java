package app.futures;

import java.util.concurrent.CompletableFuture;

/** Completes its future once: with a value, or with a failure. */
public final class FutureCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean resolve(Object value) {
        return future.complete(value);
    }

    public boolean reject(Throwable error) {
        return future.completeExceptionally(error);
    }
}
