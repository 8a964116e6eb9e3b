package app.camera2;

import app.futuresapi.PendingResult;
import app.futuresutil.ResultFutures;

/** A capture session; finish() ends it and its result future is then complete. */
public final class CaptureSession {
    public boolean finished;

    public void finish() {
        finished = true;
    }

    public PendingResult resultFuture() {
        return ResultFutures.completed(null);
    }
}
