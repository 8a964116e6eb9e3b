package app.eventstore;

import app.events.TransportContext;
import app.events.TransportEvent;

/** An event as stored: its row id, its context and the event. */
public final class PersistedEventRecord {
    public final long id;
    public final TransportContext context;
    public final TransportEvent event;

    public PersistedEventRecord(long id, TransportContext context, TransportEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
