package app.adapter;

/**
 * Told of a task's success; handed in by the caller.
 */
public interface CompletionCallback {
    void onComplete(TaskHandle task);
}
