/*
 * Carries a requested resolution and frame source; provideSurface stores the surface with the
 * executor and callback used for its release, and all three stay null until it is called.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import app.preview.SurfaceReleaseCallback;

import java.util.concurrent.Executor;

/** A camera's request for a surface of the given resolution; provideSurface answers it. */
public final class CameraSurfaceRequest {
    public final Size resolution;
    public final FrameSource source;
    public Surface surface;
    public Executor releaseExecutor;
    public SurfaceReleaseCallback releaseCallback;

    public CameraSurfaceRequest(Size resolution, FrameSource source) {
        this.resolution = resolution;
        this.source = source;
    }

    /**
     * A later call replaces all three stored values.
     */
    public void provideSurface(Surface surface, Executor executor, SurfaceReleaseCallback callback) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaseCallback = callback;
    }
}
