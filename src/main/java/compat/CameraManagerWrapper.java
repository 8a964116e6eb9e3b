/*
 * Calls pass straight through to CameraManager, and only the exception type changes.
 */
package compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** The camera manager, its access failures as CameraAccessError. */
public final class CameraManagerWrapper {
    public final CameraManager cameraManager;

    public CameraManagerWrapper(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public String[] getCameraIdList() throws CameraAccessError {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            // The platform exception stays as the cause, keeping its reason code.
            throw new CameraAccessError(e);
        }
    }
}
