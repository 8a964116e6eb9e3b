// Stand-in for the Sentry SDK's SentryId, the unminified name of the same id as t_2.
package io.sentry.protocol;

public final class SentryId extends t_2 {
    public static final SentryId EMPTY_ID = new SentryId("00000000000000000000000000000000");

    public SentryId(String value) {
        super(value);
    }
}
