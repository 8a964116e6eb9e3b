package cameradata;

/** The camera list could not be had. */
public final class CameraListError extends Exception {
    public CameraListError(Throwable cause) {
        super("Failed to get camera list", cause);
    }
}
