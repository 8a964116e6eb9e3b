package queue;

import java.util.ArrayList;

import entries.QueuedTask;

/** Tasks run in order; while one is active (active) the rest wait. */
public final class TaskQueue {
    public final ArrayList<QueuedTask> tasks = new ArrayList<>();
    public Object active;
}
