package app.eventstore;

/** Limits of the event store. */
public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(200);

    /** The most events loaded in one batch. */
    public final int batchSize;

    public StoreConfig(int batchSize) {
        this.batchSize = batchSize;
    }
}
