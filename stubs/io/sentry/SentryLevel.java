// Stand-in for the Sentry SDK's SentryLevel (the files call a minified build of io.sentry).
package io.sentry;

public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
