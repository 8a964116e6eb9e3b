package crash;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Custom keys of a crash session. */
public final class KeyStore {
    private final Map<String, String> keys;

    public KeyStore(Map<String, String> keys) {
        this.keys = keys;
    }

    /** A copy of the keys that later changes do not reach. */
    public Map<String, String> snapshot() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
