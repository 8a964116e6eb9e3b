package core;

/** A trigger whose action runs when it fires. */
public final class Trigger {
    private final Runnable action;

    public Trigger(Runnable action) {
        this.action = action;
    }

    public void fire() {
        action.run();
    }
}
