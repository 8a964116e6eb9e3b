package app.cameraimpl;

/** Hears of the results and cancellations of a capture request (by its id). */
public abstract class CaptureEventCallback {
    public abstract void onEvent(int captureConfigId, CaptureResultData result);

    public abstract void onCancel(int captureConfigId);
}
