package camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Log;

import callbacks.CallbackHolder;
import camera.CameraState;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import shared.SessionConfig;
import shared.SessionError;
import shared.SessionErrorListener;
import shared.UseCaseAttachInfo;
import shared.UseCaseAttachState;

/**
 * Controls one camera: opens it through the CameraManager, keeps its state, the opened device, the
 * sessions still being released, and its use cases with those the capture session serves.
 */
public class CameraController implements SessionErrorListener {
    public final CameraManager cameraManager;
    public final String cameraId;
    public final Handler handler;
    public volatile CameraState state = CameraState.INITIALIZED;
    /** The error the device reported, 0 for none. */
    public int errorCode;
    public CameraDevice cameraDevice;
    public final Set<SessionHandle> releasedSessions = new LinkedHashSet<>();
    public final UseCaseAttachState attachState = new UseCaseAttachState();
    /** The use cases the capture session serves: those attached and active. */
    public List<String> sessionUseCases = new ArrayList<>();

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

    /** The device is open: the capture session is set up and the controller is ready for capture. */
    public void handleOpened() {
        updateCaptureSession();
        state = CameraState.CONFIGURED;
    }

    public void debugLog(String message, Throwable error) {
        Log.d("CameraController", "{" + cameraId + "} " + message, error);
    }

    /** Sets the capture session up for the use cases both attached and active. */
    public void updateCaptureSession() {
        List<String> useCases = new ArrayList<>();
        for (var entry : attachState.attachInfos.entrySet()) {
            UseCaseAttachInfo info = entry.getValue();
            if (info.attached && info.active) {
                useCases.add(entry.getKey());
            }
        }
        sessionUseCases = useCases;
    }

    /** A use case's session failed: its session is set up again. */
    @Override
    public void onError(SessionConfig config, SessionError error) {
        debugLog("Use case " + config.useCaseId + " RESET after " + error, null);
        updateCaptureSession();
    }
}
