package futures;

import java.util.concurrent.CompletableFuture;

/** A result still to come; it can be cancelled. */
public final class PendingResult extends CompletableFuture<Object> implements app.futuresapi.PendingResult {
}
