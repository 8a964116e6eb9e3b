package app.coroutines;

/**
 * A call suspended until its task ends: resumed once with a value (a Failures for a failure),
 * or cancelled.
 */
public final class SuspendedCall {
    public boolean done;
    public boolean cancelled;
    public Object result;

    public synchronized void resumeWith(Object value) {
        if (!done) {
            done = true;
            result = value;
        }
    }

    public synchronized void cancel(Throwable cause) {
        if (!done) {
            done = true;
            cancelled = true;
            result = cause;
        }
    }
}
