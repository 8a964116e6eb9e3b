package app.adapter;

/** A task completed once: with a result, a failure, or cancelled. */
public final class PendingTaskImpl implements PendingTask {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    /** Completes the task with a result; false when it was already complete. */
    public synchronized boolean setResult(Object value) {
        if (complete) {
            return false;
        }
        result = value;
        complete = true;
        return true;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
