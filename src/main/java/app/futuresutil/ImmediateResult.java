/*
 * A Future that is already finished when built, so no call waits. get returns the held value or
 * throws the held failure, and cancelling never succeeds.
 */
package app.futuresutil;

import app.futuresapi.PendingResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/** A result that is complete from the start: kind 0 holds a value, kind 1 a failure. */
public final class ImmediateResult implements PendingResult {
    public final int kind;
    public final Object value;

    public ImmediateResult(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() throws ExecutionException {
        if (kind == 1) {
            // Kind 1 requires the value to be a Throwable; it is wrapped in an ExecutionException,
            // as Future.get requires.
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // The timeout is ignored because there is nothing to wait for.
        return get();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // A finished result cannot be cancelled, so isCancelled stays false.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }
}
