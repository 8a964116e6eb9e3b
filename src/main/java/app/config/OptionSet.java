/*
 * Holds a map of option values as given, and treats every entry as set at OPTIONAL. Presence goes
 * through containsOption, so an option mapped to null still counts as present. retrieveOption is
 * the strict read, which throws for an absent option; the priority lookups build on it.
 */
package app.config;

import app.core.OptionVisitor;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Options and their values, all set at OPTIONAL priority; EMPTY holds none. */
public final class OptionSet implements OptionConfig {
    public static final OptionSet EMPTY = new OptionSet(Collections.emptyMap());

    private final Map<Option, Object> values;

    public OptionSet(Map<Option, Object> values) {
        this.values = values;
    }

    @Override
    public Set getPriorities(Option option) {
        return containsOption(option) ? Collections.singleton(OptionPriority.OPTIONAL) : Collections.emptySet();
    }

    @Override
    public OptionPriority getOptionPriority(Option option) {
        // Called only for its exception, so an absent option throws instead of reporting OPTIONAL.
        retrieveOption(option);
        return OptionPriority.OPTIONAL;
    }

    @Override
    public boolean containsOption(Option option) {
        return values.containsKey(option);
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public void visitOptions(OptionVisitor visitor) {
        for (Option option : values.keySet()) {
            // The walk follows the map's key order and stops at the first false.
            if (!visitor.visit(option)) {
                return;
            }
        }
    }

    @Override
    public Object retrieveOptionOrDefault(Option option, Object defaultValue) {
        // containsOption is used, not a null test, so a value mapped to null is returned instead
        // of the default.
        return containsOption(option) ? values.get(option) : defaultValue;
    }

    @Override
    public Object retrieveOptionWithPriority(Option option, OptionPriority priority) {
        // Retrieval comes first, so an absent option gets the plain "does not exist" message.
        // OPTIONAL is the enum's only constant, so the priority check refuses only null.
        Object value = retrieveOption(option);
        if (priority != OptionPriority.OPTIONAL) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority " + priority);
        }
        return value;
    }

    @Override
    public Object retrieveOption(Option option) {
        if (!containsOption(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values.get(option);
    }
}
