package serial;

import app.tasks.MultiTaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its tasks one at a time, in order, on the delegate executor (MultiTaskRunnable kind 17).
 */
public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    /** The thread running a task of this executor, or null. */
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean scheduled;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        scheduleNext();
    }

    /** Hands the next queued task to the delegate; with none, the next execute schedules again. */
    public void scheduleNext() {
        Runnable next;
        synchronized (queue) {
            next = queue.poll();
            if (next == null) {
                scheduled = false;
                return;
            }
        }
        delegate.execute(new MultiTaskRunnable(17, this, next));
    }
}
