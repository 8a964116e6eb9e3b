package future;

import java.util.concurrent.CompletableFuture;

/** A future that its owner may cancel. */
public class CancellableFuture extends CompletableFuture<Object> {
}
