package app.cameraimpl;

/** Closes the surface it was made for. */
public final class CloseAction {
    public final ManagedSurface surface;

    public CloseAction(ManagedSurface surface) {
        this.surface = surface;
    }

    public void perform() {
        surface.close();
    }
}
