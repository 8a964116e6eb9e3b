package analytics;

/**
 * What the measurement service is told about the app with a call.
 */
public final class AppMetadata {
    public final String packageName;
    /** The service starts a new app instance id. */
    public final boolean reset;

    public AppMetadata(String packageName, boolean reset) {
        this.packageName = packageName;
        this.reset = reset;
    }
}
