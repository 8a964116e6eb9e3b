package shared;

import android.view.Surface;

/** A surface captures go to; close releases it once. */
public final class CaptureSurface {
    public final Surface surface;
    public boolean closed;

    public CaptureSurface(Surface surface) {
        this.surface = surface;
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            surface.release();
        }
    }
}
