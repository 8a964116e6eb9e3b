/*
 * Declares the read side of an option set: membership and listing, a visitor walk, the priorities
 * an option holds, and lookups with or without a default or priority.
 */
package app.config;

import app.core.OptionVisitor;

import java.util.Set;

/** A set of options, each with a value per priority. */
public interface OptionConfig {
    Set getPriorities(Option option);

    OptionPriority getOptionPriority(Option option);

    boolean containsOption(Option option);

    Set listOptions();

    void visitOptions(OptionVisitor visitor);

    Object retrieveOptionOrDefault(Option option, Object defaultValue);

    Object retrieveOptionWithPriority(Option option, OptionPriority priority);

    Object retrieveOption(Option option);
}
