package app.events;

import app.priority.EventPriority;

/** Where events go: the backend, and the priority they are sent with. */
public final class TransportContext {
    public final String backendName;
    public final EventPriority priority;

    public TransportContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContext withPriority(EventPriority priority) {
        return new TransportContext(backendName, priority);
    }
}
