package core;

/** A task whose body runs when it is executed. */
public final class Task {
    private final Runnable body;

    public Task(Runnable body) {
        this.body = body;
    }

    public void execute() {
        body.run();
    }
}
