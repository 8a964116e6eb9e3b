package callbacks;

import android.hardware.camera2.CameraDevice;

import app.dispatch.DispatchRunnable;
import camera.CameraState;
import camera2.CameraController;

/**
 * The device callbacks of one camera controller (owner): an opened device is kept and handled on
 * the controller's handler (DispatchRunnable 6); a lost device is closed.
 */
public final class CallbackHolder extends CameraDevice.StateCallback {
    public final CameraController owner;

    public CallbackHolder(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened(CameraDevice device) {
        owner.cameraDevice = device;
        owner.state = CameraState.OPENED;
        owner.handler.post(new DispatchRunnable(6, this));
    }

    @Override
    public void onDisconnected(CameraDevice device) {
        onError(device, 0);
    }

    @Override
    public void onError(CameraDevice device, int error) {
        device.close();
        owner.cameraDevice = null;
        owner.state = CameraState.OPENING_WITH_ERROR;
    }
}
