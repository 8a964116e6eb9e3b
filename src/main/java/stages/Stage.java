package stages;

/** A stage that goes on to its next step (next) once it is finished. */
public final class Stage {
    public boolean finished;
    public final Runnable next;

    public Stage(Runnable next) {
        this.next = next;
    }

    public void advance() {
        if (finished) {
            next.run();
        }
    }
}
