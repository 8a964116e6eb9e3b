package app.adapter;

/** The settable side of a task: completed once, with a result or a failure. */
public final class TaskResultSource {
    public boolean complete;
    public Object result;
    public Exception failure;

    /** Fails the task; false when it was already complete. */
    public synchronized boolean fail(Exception error) {
        if (complete) {
            return false;
        }
        failure = error;
        complete = true;
        return true;
    }
}
