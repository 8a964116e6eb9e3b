package app.config;

/** A value read and written under its lock. */
public final class GuardedValue {
    public final Object lock;
    public Object value;

    public GuardedValue(Object lock) {
        this.lock = lock;
    }
}
