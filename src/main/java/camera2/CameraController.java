package camera2;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import camera.CameraState;

import java.util.LinkedHashSet;
import java.util.Set;

/** Controls one camera: its state, the opened device and the sessions still being released. */
public class CameraController {
    public final String cameraId;
    public volatile CameraState state = CameraState.INITIALIZED;
    /** The error the device reported, 0 for none. */
    public int errorCode;
    public CameraDevice cameraDevice;
    public final Set<SessionHandle> releasedSessions = new LinkedHashSet<>();

    public CameraController(String cameraId) {
        this.cameraId = cameraId;
    }

    public void debugLog(String message, Throwable error) {
        Log.d("CameraController", "{" + cameraId + "} " + message, error);
    }
}
