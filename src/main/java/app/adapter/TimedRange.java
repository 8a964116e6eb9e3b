package app.adapter;

/** Runs once a task has succeeded: takes its result and gives the task that follows. */
public interface TimedRange {
    PendingTask then(Object value);
}
