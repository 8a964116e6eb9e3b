package app.uploader;

import app.eventstore.EventStore;

/** Sends stored events; it deletes what was sent and counts what was dropped. */
public final class Uploader {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public Uploader(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
