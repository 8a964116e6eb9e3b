package app.capture;

import app.cameraimpl.CaptureResultData;

import java.util.Map;

/** A capture result with a use case's tags; a timestamp of -1 keeps the result's own. */
public final class TaggedCaptureResult extends CaptureResultData {
    public final CaptureResultData result;
    public final Map<String, Object> tagBundle;

    public TaggedCaptureResult(CaptureResultData result, Map<String, Object> tagBundle, long timestamp) {
        super(timestamp != -1L ? timestamp : result.getKey());
        this.result = result;
        this.tagBundle = tagBundle;
    }
}
