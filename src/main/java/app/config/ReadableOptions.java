package app.config;

/** Options read through getOptions(); ConfigDefaults holds the reads for implementers. */
public interface ReadableOptions extends OptionConfig {
    Option TARGET = new Option("target.result", Object.class);

    OptionConfig getOptions();
}
