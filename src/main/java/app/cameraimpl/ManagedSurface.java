package app.cameraimpl;

/** A surface whose owner closes it once it is no longer used. */
public final class ManagedSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
