package app.adapter;

/**
 * A task as its listeners see it.
 */
public interface TaskHandle {
    /** The exception the task failed with, or null. */
    Exception getFailure();
}
