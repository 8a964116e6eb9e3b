package presence;

import java.util.List;

/** Which cameras are present, as last fetched through its camera manager, or the fetch error. */
public final class CameraPresenceSource {
    public final Object cameraManager;
    public List<?> data;
    public Throwable error;

    public CameraPresenceSource(Object cameraManager) {
        this.cameraManager = cameraManager;
    }

    public synchronized void updateData(List<?> data, Throwable error) {
        this.data = data;
        this.error = error;
    }
}
