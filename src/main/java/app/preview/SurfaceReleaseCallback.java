package app.preview;

/** Told when a provided surface is released; kind 0 has nothing to free. */
public final class SurfaceReleaseCallback {
    public final int kind;

    public SurfaceReleaseCallback(int kind) {
        this.kind = kind;
    }
}
