/*
 * Derives a new TransportEvent from an existing one, keeping its name, payload and time while
 * adding metadata entries.
 */
package app.events;

import java.util.HashMap;

/** Builds a new event from an existing one, with more metadata. */
public final class EventBuilder {
    private final TransportEvent event;
    private final HashMap<String, String> metadata;

    public EventBuilder(TransportEvent event) {
        this.event = event;
        // Copying leaves the original event's metadata untouched.
        this.metadata = new HashMap<>(event.metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public TransportEvent build() {
        return new TransportEvent(event.transportName, event.payload, event.eventMillis, metadata);
    }
}
