package analytics;

/** The analytics connector: the measurement SDK it drives. instance is the one in use. */
public final class AnalyticsConnector {
    public static AnalyticsConnector instance;
    public final Sdk host;

    public AnalyticsConnector(Object measurement) {
        this.host = new Sdk(measurement);
    }

    /** The measurement SDK: its client (measurement). */
    public static final class Sdk {
        public final Object measurement;

        public Sdk(Object measurement) {
            this.measurement = measurement;
        }
    }
}
