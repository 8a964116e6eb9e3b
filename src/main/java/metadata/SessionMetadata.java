package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

import crash.MetadataStore;

/** A session's metadata: the value waiting to be written (marked when changed) and its store. */
public final class SessionMetadata {
    public final String sessionId;
    public final MetadataStore store;
    public final AtomicMarkableReference<String> pendingValue = new AtomicMarkableReference<>(null, false);

    public SessionMetadata(String sessionId, MetadataStore store) {
        this.sessionId = sessionId;
        this.store = store;
    }
}
