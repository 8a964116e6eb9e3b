package analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement settings: values set for this app by flag name; a flag without one has its
 * default.
 */
public final class ConfigFlags {
    /** Retry a connection that failed with code 7777 after RECONNECT_DELAY_MILLIS, not at once. */
    public static final ConfigFlag DELAYED_RECONNECT = new ConfigFlag("measurement.service.delayed_reconnect", false);
    public static final ConfigFlag RECONNECT_DELAY_MILLIS = new ConfigFlag("measurement.service.reconnect_delay_millis", 5000L);

    public final Map<String, Object> values = new HashMap<>();

    /** The values are this app's, not per app id, so appId is not read. */
    public boolean isEnabled(String appId, ConfigFlag flag) {
        return (Boolean) flag.get(values.get(flag.name));
    }
}
