/*
 * Makes already-finished results; completed wraps a value as kind 0.
 */
package app.futuresutil;

import app.futuresapi.PendingResult;

public final class ResultFutures {
    private ResultFutures() {
    }

    public static PendingResult completed(Object value) {
        return new ImmediateResult(0, value);
    }
}
