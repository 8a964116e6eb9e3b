package events;

/** The event that the default for data collection changed; its payload says to what. */
public final class CollectionEvent {
    public final Change payload;

    public CollectionEvent(boolean enabled) {
        this.payload = new Change(enabled);
    }

    public static final class Change {
        public final boolean enabled;

        public Change(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
