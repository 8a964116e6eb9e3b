package app.parcel;

import app.adapter.PendingTaskImpl;

public final class CompletedTasks {
    private CompletedTasks() {
    }

    /** A task already completed with the value. */
    public static PendingTaskImpl of(Object value) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.setResult(value);
        return task;
    }
}
