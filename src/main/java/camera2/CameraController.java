package camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Log;

import callbacks.CallbackHolder;
import camera.CameraState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Controls one camera: opens it through the CameraManager, keeps its state, the opened device and
 * the sessions still being released.
 */
public class CameraController {
    public final CameraManager cameraManager;
    public final String cameraId;
    public final Handler handler;
    public volatile CameraState state = CameraState.INITIALIZED;
    /** The error the device reported, 0 for none. */
    public int errorCode;
    public CameraDevice cameraDevice;
    public final Set<SessionHandle> releasedSessions = new LinkedHashSet<>();

    public CameraController(CameraManager cameraManager, String cameraId, Handler handler) {
        this.cameraManager = cameraManager;
        this.cameraId = cameraId;
        this.handler = handler;
    }

    public CameraController(String cameraId) {
        this(null, cameraId, null);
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

    public void debugLog(String message, Throwable error) {
        Log.d("CameraController", "{" + cameraId + "} " + message, error);
    }
}
