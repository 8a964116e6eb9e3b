/*
 * Stand-in for a camera device's capture session (the camera is a device). It reports each
 * request submitted through the callback on the given handler: one frame per request
 * (onCaptureStarted with its frame number), then the end of the sequence. A repeating request or
 * burst is run once.
 */
package devices;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public final class CameraSessionDevice extends CameraCaptureSession {
    public final CameraDevice device;
    private int nextSequenceId;
    private long nextFrameNumber;

    public CameraSessionDevice(CameraDevice device) {
        this.device = device;
    }

    private synchronized int submit(List<CaptureRequest> burst, CaptureCallback callback, Handler handler) {
        Handler target = handler != null ? handler : new Handler(Looper.myLooper());
        int sequenceId = nextSequenceId++;
        // Only onCaptureStarted is posted per request; Android also reports each frame's
        // onCaptureCompleted or onCaptureFailed, which this stub never calls.
        for (CaptureRequest request : burst) {
            long frameNumber = nextFrameNumber++;
            if (callback != null) {
                target.post(() -> callback.onCaptureStarted(this, request, SystemClock.elapsedRealtimeNanos(), frameNumber));
            }
        }
        long lastFrameNumber = nextFrameNumber - 1;
        if (callback != null) {
            target.post(() -> callback.onCaptureSequenceCompleted(this, sequenceId, lastFrameNumber));
        }
        return sequenceId;
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback callback, Handler handler) {
        return submit(Collections.singletonList(request), callback, handler);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        return submit(requests, callback, handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback callback, Handler handler) {
        return submit(Collections.singletonList(request), callback, handler);
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        return submit(requests, callback, handler);
    }

    @Override
    public CameraDevice getDevice() {
        return device;
    }

    @Override
    public void prepare(Surface surface) {
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
    }

    @Override
    public void tearDown(Surface surface) {
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
    }

    /**
     * Empty here; Android's stopRepeating ends the repeating request, which in this stub already
     * ran once.
     */
    @Override
    public void stopRepeating() {
    }

    @Override
    public void abortCaptures() {
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    /**
     * Empty here; Android's close also calls the state callback's onClosed.
     */
    @Override
    public void close() {
    }
}
