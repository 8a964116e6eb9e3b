package analytics;

/**
 * Asks the install-referrer service for the app's referrer, through ScannerServiceConnection.
 */
public final class ReferrerFetcher {
    public final MeasurementHost host;

    public ReferrerFetcher(MeasurementHost host) {
        this.host = host;
    }
}
