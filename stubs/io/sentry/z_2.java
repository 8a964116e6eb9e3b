// Stand-in for the Sentry hub as its close task sees it: its options (a).
package io.sentry;

public final class z_2 {
    public final SentryOptions a;

    public z_2(SentryOptions options) {
        this.a = options;
    }
}
