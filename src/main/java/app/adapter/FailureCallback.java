package app.adapter;

/**
 * Told of a task's failure; handed in by the caller.
 */
public interface FailureCallback {
    void onFailure(Exception failure);
}
