package sizes;

/** Looks up the output sizes of one camera. */
public final class SizeLookup {
    public final String cameraId;

    public SizeLookup(String cameraId) {
        this.cameraId = cameraId;
    }
}
