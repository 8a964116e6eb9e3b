package app.cameraresult;

import app.cameraimpl.CaptureResultData;

/** A capture result kept by a CaptureProcessor. */
public final class CaptureResultWrapper {
    public final CaptureResultData result;

    public CaptureResultWrapper(CaptureResultData result) {
        this.result = result;
    }
}
