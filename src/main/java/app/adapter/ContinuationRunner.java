package app.adapter;

/**
 * Runs a continuation on a finished task (MultiTaskRunnable kind 10) into result.
 */
public final class ContinuationRunner {
    public final Continuation continuation;
    public final TaskState result;

    public ContinuationRunner(Continuation continuation, TaskState result) {
        this.continuation = continuation;
        this.result = result;
    }
}
