package app.camera;

/** Answers a camera's surface requests. */
public interface SurfaceRequestHandler {
    void onSurfaceRequest(CameraSurfaceRequest request);
}
