/*
 * Stand-in for the logging interface of the minified Sentry library's options loader.
 */
package io.sentry;

public interface s0_2 {
    void l(SentryLevel level, Throwable throwable, String message, Object... args);
}
