package components;

/** A session that goes on to its next step (next) once it is finished. */
public final class ComponentSession {
    public boolean finished;
    public final Runnable next;

    public ComponentSession(Runnable next) {
        this.next = next;
    }

    public void advance() {
        if (finished) {
            next.run();
        }
    }
}
