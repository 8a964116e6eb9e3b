/*
 * Takes camera2 capture callbacks and re-posts each completed result onto the given executor,
 * wrapped in a SwitchTask that also carries this dispatcher.
 */
package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import webview.channel.SwitchTask;

/** Hands each completed capture's result to its listeners (SwitchTask 18) on the executor. */
public final class CaptureResultDispatcher extends CameraCaptureSession.CaptureCallback {
    /**
     * A HashSet holds each listener at most once and keeps no set order.
     */
    public final Set<ResultListener> listeners = new HashSet<>();
    public final Executor executor;

    public CaptureResultDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Only completions are forwarded; progress and failure callbacks keep the base class's
        // empty defaults.
        executor.execute(new SwitchTask(18, this, result));
    }
}
