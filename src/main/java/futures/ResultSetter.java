package futures;

import java.util.concurrent.CompletableFuture;

/** A result that its producer sets. */
public final class ResultSetter extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }
}
