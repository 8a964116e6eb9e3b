package analytics;

/**
 * A trigger URI waiting to be registered.
 */
public final class TriggerUriEntry {
    public final String uri;

    public TriggerUriEntry(String uri) {
        this.uri = uri;
    }
}
