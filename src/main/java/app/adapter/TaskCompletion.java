/*
 * Completes the TaskState it owns: complete and setResult both store a result, and fail stores an
 * exception.
 */
package app.adapter;

/**
 * Completes its task.
 */
public final class TaskCompletion {
    public final TaskState task = new TaskState();

    public void complete(Object value) {
        task.setResult(value);
    }

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void fail(Exception exception) {
        task.setException(exception);
    }
}
