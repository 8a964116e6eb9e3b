package future;

import java.util.concurrent.CompletableFuture;

/**
 * The completing side of a future: complete() or set() sets its result once, setException() fails
 * it.
 */
public class CompletionHandle extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
