/*
 * Stand-in for the event levels of the minified Sentry library, from the lowest to the highest.
 */
package io.sentry;

public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
