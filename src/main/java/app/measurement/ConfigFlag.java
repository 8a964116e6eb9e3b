package app.measurement;

/** A configuration value by name, with its default. */
public final class ConfigFlag {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value given, or the default when it is null. */
    public Object get(Object value) {
        return value == null ? defaultValue : value;
    }
}
