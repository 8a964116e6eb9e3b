/*
 * Bundles an event's transport name, payload, timestamp and metadata in final fields. The payload
 * array and metadata map are held as passed in, so later changes to them show through the event.
 */
package app.events;

import java.util.Map;

/** An event to send: its transport, payload, time and metadata. */
public final class TransportEvent {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public TransportEvent(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(this);
    }
}
