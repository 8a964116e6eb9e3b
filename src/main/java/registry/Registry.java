package registry;

import java.util.HashMap;

/** Entries by key, guarded by lock; dispatching an entry hands its value to its listener. */
public final class Registry {
    public final Object lock = new Object();
    public final HashMap<RegistryKey, RegistryEntry> entries = new HashMap<>();

    public void dispatch(RegistryEntry entry) {
        entry.listener.accept(entry.value);
    }
}
