// Stand-in for the Sentry ANR integration: a starts its watchdog once; Y is set once it is closed,
// Z is its start lock.
package io.sentry.android.core;

public final class AnrIntegration {
    public final Object Z = new Object();
    public volatile boolean Y;
    public SentryAndroidOptions watchdogOptions;

    public void a(SentryAndroidOptions options) {
        if (watchdogOptions == null) {
            watchdogOptions = options;
        }
    }
}
