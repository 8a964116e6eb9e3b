package app.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement configuration: values set for this app by flag name, else the flags' defaults.
 * The values are this app's, not per app id, so appId is not read.
 */
public final class ConfigFlags {
    /** How long a pending event waits before it is sent again, in milliseconds. */
    public static final ConfigFlag EVENT_RETRY_INTERVAL = new ConfigFlag("measurement.event_retry_interval", 1800000L);
    /** Retry a connection that failed with code 7777 after RECONNECT_DELAY_MILLIS, not at once. */
    public static final ConfigFlag DELAYED_RECONNECT = new ConfigFlag("measurement.service.delayed_reconnect", false);
    public static final ConfigFlag RECONNECT_DELAY_MILLIS = new ConfigFlag("measurement.service.reconnect_delay_millis", 5000L);

    public final Map<String, Object> values = new HashMap<>();

    public long getLong(String appId, ConfigFlag flag) {
        return (Long) flag.get(values.get(flag.name));
    }

    public boolean isEnabled(String appId, ConfigFlag flag) {
        return (Boolean) flag.get(values.get(flag.name));
    }
}
