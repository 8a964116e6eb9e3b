package analytics;

/** A handler of an event type, the key of a subscriber's handler entry. */
public final class EventKey {
    public final Class<?> eventType;

    public EventKey(Class<?> eventType) {
        this.eventType = eventType;
    }
}
