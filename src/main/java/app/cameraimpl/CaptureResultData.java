package app.cameraimpl;

/** The result of one capture; its key is the sensor timestamp. */
public class CaptureResultData {
    public final long timestamp;

    public CaptureResultData(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getKey() {
        return timestamp;
    }
}
