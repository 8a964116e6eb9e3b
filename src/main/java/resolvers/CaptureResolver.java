/*
 * Completes a future with a capture result once the sequence is reached. initialize keeps the
 * completer and adds this resolver to the control's dispatcher listeners, so it must run before
 * any result arrives; otherwise a qualifying result meets a null completer. Each result offered is
 * checked against sequenceNumber.
 */
package resolvers;

import android.hardware.camera2.TotalCaptureResult;

import app.futures.CompleterAttacher;
import app.futures.FutureCompleter;

import capture.CaptureControl;
import capture.ResultListener;

/** Completes a future with the first capture result of the given sequence number or later. */
public final class CaptureResolver implements CompleterAttacher, ResultListener {
    public final CaptureControl control;
    public final long sequenceNumber;
    private FutureCompleter completer;

    public CaptureResolver(CaptureControl control, long sequenceNumber) {
        this.control = control;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public Object initialize(FutureCompleter completer) {
        this.completer = completer;
        control.dispatcher.listeners.add(this);
        return "waitForSequence " + sequenceNumber;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        // Example: with sequenceNumber 5, results of sequence 3 or 4 return false and leave the
        // future pending, while 5 or any later one resolves it and returns true.
        if (result.getSequenceId() < sequenceNumber) {
            return false;
        }
        completer.resolve(result);
        return true;
    }
}
