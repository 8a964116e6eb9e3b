package app.config;

/** The priority an option's value was set with. */
public enum OptionPriority {
    OPTIONAL
}
