package future;

import java.util.concurrent.CompletableFuture;

/** The completing side of a future: complete() sets its result once. */
public class CompletionHandle extends CompletableFuture<Object> {
}
