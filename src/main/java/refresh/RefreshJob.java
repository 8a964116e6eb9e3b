package refresh;

import android.os.SystemClock;

import java.util.HashSet;

import registry.Registry;
import registry.RegistryKey;

/** Dispatches the registry's entries of the selected keys, or all of them without a selection. */
public final class RefreshJob {
    public final Registry registry;
    public final HashSet<RegistryKey> selectedKeys;
    public long preparedAt;

    public RefreshJob(Registry registry, HashSet<RegistryKey> selectedKeys) {
        this.registry = registry;
        this.selectedKeys = selectedKeys;
    }

    /** Notes when the job last ran. */
    public void prepare() {
        preparedAt = SystemClock.uptimeMillis();
    }
}
