package crash;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import metadata.SessionMetadata;

/** Keys of a session waiting to be written: marked when they changed since the last write. */
public final class PendingKeys {
    public final AtomicReference<Runnable> queuedWrite = new AtomicReference<>();
    public final AtomicMarkableReference<KeyStore> keys = new AtomicMarkableReference<>(new KeyStore(new HashMap<>()), false);
    public final SessionMetadata metadata;
    public final boolean internal;

    public PendingKeys(SessionMetadata metadata, boolean internal) {
        this.metadata = metadata;
        this.internal = internal;
    }
}
