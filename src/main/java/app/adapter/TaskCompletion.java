package app.adapter;

/** The completing side of a task. */
public final class TaskCompletion {
    public final PendingTaskImpl task = new PendingTaskImpl();

    public void setResult(Object value) {
        if (!task.setResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
