/*
 * Stand-in for the logger interface of the minified Sentry library.
 */
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);

    boolean isEnabled(SentryLevel level);

    /** The minified form of log(level, message, args). */
    default void i(j1_2 level, String message, Object... args) {
        log(SentryLevel.valueOf(level.name()), message, args);
    }

    /** The minified name of log(level, message, throwable). */
    default void n(SentryLevel level, String message, Throwable throwable) {
        log(level, message, throwable);
    }

    /** The minified name of log(level, message, args). */
    default void i(SentryLevel level, String message, Object... args) {
        log(level, message, args);
    }
}
