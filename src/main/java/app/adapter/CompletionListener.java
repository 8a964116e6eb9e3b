package app.adapter;

/** Told once a task completes. */
public interface CompletionListener {
    void onComplete(PendingTask task);
}
