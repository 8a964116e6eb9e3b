package app.adapter;

/**
 * Work that follows a task; handed in by the caller.
 */
public interface Continuation {
    Object apply(TaskHandle antecedent) throws Exception;
}
