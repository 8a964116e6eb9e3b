package analytics;

/**
 * A part of the measurement host; MeasurementHost initializes it once all parts exist.
 */
public class HostComponent {
    public final MeasurementHost host;
    public boolean initialized;

    public HostComponent(MeasurementHost host) {
        this.host = host;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkOnWorkerThread() {
        host.scheduler.checkOnWorkerThread();
    }
}
