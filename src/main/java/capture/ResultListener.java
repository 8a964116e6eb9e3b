package capture;

import android.hardware.camera2.TotalCaptureResult;

/** Hears of capture results; returns true once it needs no more. */
public interface ResultListener {
    boolean onCaptureResult(TotalCaptureResult result);
}
