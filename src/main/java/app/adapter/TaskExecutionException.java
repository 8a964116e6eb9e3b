package app.adapter;

/**
 * Wraps what a task failed with when its result is read.
 */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
