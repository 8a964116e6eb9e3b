package camera;

import camera2.CameraController;

/** A reopen of the controller's camera, run as DispatchRunnable 5. */
public final class ReopenTask {
    public final CameraController controller;

    public ReopenTask(CameraController controller) {
        this.controller = controller;
    }
}
