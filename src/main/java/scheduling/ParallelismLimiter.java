package scheduling;

import app.tasks.MultiTaskRunnable;

import coroutines.TaskDispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs queued tasks on a dispatcher with at most parallelism workers (MultiTaskRunnable kind 1)
 * at a time.
 */
public final class ParallelismLimiter {
    public static final AtomicIntegerFieldUpdater<ParallelismLimiter> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(ParallelismLimiter.class, "runningWorkers");

    public final TaskDispatcher dispatcher;
    public final int parallelism;
    public final Object workerLock = new Object();
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int runningWorkers;

    public ParallelismLimiter(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    /** Queues the task and starts a worker when fewer than parallelism are running. */
    public void dispatch(Runnable task) {
        queue.add(task);
        synchronized (workerLock) {
            if (runningWorkers >= parallelism) {
                return;
            }
            RUNNING_WORKERS.incrementAndGet(this);
        }
        Runnable first = pollTask();
        if (first != null) {
            DispatchSupport.safeDispatch(dispatcher, this, new MultiTaskRunnable(1, first, this));
        }
    }

    /**
     * The next queued task for a running worker. With none, the worker's slot is given up and
     * null returned; a task queued meanwhile keeps the slot.
     */
    public Runnable pollTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (workerLock) {
                RUNNING_WORKERS.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                RUNNING_WORKERS.incrementAndGet(this);
            }
        }
    }
}
