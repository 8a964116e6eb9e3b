/*
 * Queues tasks on one daemon worker thread, and lets callers assert that they are running on it.
 */
package app.measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the measurement work on its one worker thread. */
public final class Scheduler extends LoggingComponent implements Executor {
    /**
     * Volatile so that checkOnWorkerThread, on any thread, sees the thread the factory last made;
     * it stays null until the first task, so every check fails before then.
     */
    private volatile Thread workerThread;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        workerThread = new Thread(runnable, "Measurement Worker");
        workerThread.setDaemon(true);
        return workerThread;
    });

    public Scheduler(Object owner) {
        super(owner);
    }

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
