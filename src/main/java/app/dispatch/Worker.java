package app.dispatch;

/** A unit of work that DispatchRunnable 1 executes. */
public final class Worker {
    private final Runnable work;

    public Worker(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
