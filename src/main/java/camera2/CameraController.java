package camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import callbacks.CallbackHolder;
import camera.CameraState;

/** Opens one camera through the CameraManager and keeps its state and device. */
public final class CameraController {
    public final CameraManager cameraManager;
    public final String cameraId;
    public final Handler handler;
    public CameraState state = CameraState.INITIALIZED;
    public CameraDevice cameraDevice;

    public CameraController(CameraManager cameraManager, String cameraId, Handler handler) {
        this.cameraManager = cameraManager;
        this.cameraId = cameraId;
        this.handler = handler;
    }

    /**
     * Asks the manager to open the device; its callbacks (CallbackHolder) go on from there. A
     * refused open leaves the controller in OPENING_WITH_ERROR, from which a reopen may try again.
     */
    public void tryOpen(boolean fromReopen) {
        state = CameraState.OPENING;
        try {
            cameraManager.openCamera(cameraId, new CallbackHolder(this), handler);
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            state = CameraState.OPENING_WITH_ERROR;
        }
    }

    /** The device is open: the controller is ready for capture. */
    public void handleOpened() {
        state = CameraState.CONFIGURED;
    }
}
