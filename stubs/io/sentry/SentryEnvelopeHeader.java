/*
 * Stand-in for the envelope header of the minified Sentry library: event id, SDK version and
 * trace context.
 */
package io.sentry;

import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;

public final class SentryEnvelopeHeader {
    public final t_2 eventId;
    public final r_2 sdkVersion;
    public final Object traceContext;

    public SentryEnvelopeHeader(t_2 eventId, r_2 sdkVersion, Object traceContext) {
        this.eventId = eventId;
        this.sdkVersion = sdkVersion;
        this.traceContext = traceContext;
    }
}
