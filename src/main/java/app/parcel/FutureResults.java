package app.parcel;

import java.util.concurrent.ExecutionException;

public final class FutureResults {
    private FutureResults() {
    }

    /**
     * The value of an entry that is already done. A failure comes as ExecutionException with the
     * failure as its cause, a cancellation as CancellationException; an entry not yet done is
     * refused with IllegalStateException.
     */
    public static Object awaitDone(FlagEntry entry) throws ExecutionException {
        if (!entry.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + entry);
        }
        try {
            return entry.get();
        } catch (InterruptedException e) {
            // A done entry does not wait, so this is not reached; the interrupt is kept.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
