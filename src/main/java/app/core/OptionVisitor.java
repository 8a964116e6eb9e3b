package app.core;

import app.config.Option;

/** Handed each option of a set in turn; false stops the walk. */
public interface OptionVisitor {
    boolean visit(Option option);
}
