package app.config;

public final class OptionFlags {
    /** No flags set. */
    public static final int DEFAULT = 0;

    private OptionFlags() {
    }
}
