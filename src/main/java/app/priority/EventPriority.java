package app.priority;

/** The priority an event is sent with. */
public enum EventPriority {
    LOW,
    DEFAULT,
    HIGH
}
