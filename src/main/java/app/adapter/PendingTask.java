package app.adapter;

/** A task's outcome: its failure, or its result. */
public interface PendingTask {
    Exception getException();

    Object getResult();
}
