package app.adapter;

/**
 * A task whose outcome is set once: a result, an exception or cancellation.
 */
public final class TaskState implements TaskHandle {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception failure;

    public synchronized void setResult(Object value) {
        result = value;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        failure = exception;
        complete = true;
    }

    public synchronized void setCanceled() {
        canceled = true;
        complete = true;
    }

    @Override
    public synchronized Exception getFailure() {
        return failure;
    }
}
