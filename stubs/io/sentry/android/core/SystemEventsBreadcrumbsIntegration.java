// Stand-in for the Sentry system-events breadcrumbs integration: a registers its receiver for the
// options once; d0 is set once it is closed, e0 is its start lock.
package io.sentry.android.core;

public final class SystemEventsBreadcrumbsIntegration {
    public final Object e0 = new Object();
    public volatile boolean d0;
    public SentryAndroidOptions receiverOptions;

    public void a(SentryAndroidOptions options) {
        if (receiverOptions == null) {
            receiverOptions = options;
        }
    }
}
