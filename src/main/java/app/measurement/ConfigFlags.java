package app.measurement;

import java.util.HashMap;
import java.util.Map;

/** The measurement configuration: flag values set here, else the flags' defaults. */
public final class ConfigFlags {
    /** How long a pending event waits before it is sent again, in milliseconds. */
    public static final ConfigFlag EVENT_RETRY_INTERVAL = new ConfigFlag("measurement.event_retry_interval", 1800000L);

    public final Map<String, Long> values = new HashMap<>();

    /** The value for the app (null for every app). */
    public long getLong(String appId, ConfigFlag flag) {
        Long value = values.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
