/*
 * Static helpers that pass each read of a ReadableOptions on to the object its getOptions()
 * returns. Arguments and results go through unchanged, and each helper does nothing beyond that
 * one delegation.
 */
package app.support;

import app.config.Option;
import app.config.OptionPriority;
import app.config.ReadableOptions;
import app.core.OptionVisitor;

import java.util.Set;

/** The option reads of a ReadableOptions, each asked of its getOptions(). */
public final class ConfigDefaults {
    /**
     * The private constructor stops other classes from creating instances.
     */
    private ConfigDefaults() {
    }

    /**
     * getOptions() is called again by every helper, so each call reads whatever options object it
     * returns at that moment.
     */
    public static Set getPriorities(ReadableOptions options, Option option) {
        return options.getOptions().getPriorities(option);
    }

    public static OptionPriority getOptionPriority(ReadableOptions options, Option option) {
        return options.getOptions().getOptionPriority(option);
    }

    public static boolean containsOption(ReadableOptions options, Option option) {
        return options.getOptions().containsOption(option);
    }

    public static Set listOptions(ReadableOptions options) {
        return options.getOptions().listOptions();
    }

    public static void visitOptions(ReadableOptions options, OptionVisitor visitor) {
        options.getOptions().visitOptions(visitor);
    }

    /**
     * What a missing option yields is decided by the inner options; this helper adds no fallback
     * of its own.
     */
    public static Object retrieveOptionOrDefault(ReadableOptions options, Option option, Object defaultValue) {
        return options.getOptions().retrieveOptionOrDefault(option, defaultValue);
    }

    public static Object retrieveOptionWithPriority(ReadableOptions options, Option option, OptionPriority priority) {
        return options.getOptions().retrieveOptionWithPriority(option, priority);
    }

    public static Object retrieveOption(ReadableOptions options, Option option) {
        return options.getOptions().retrieveOption(option);
    }
}
