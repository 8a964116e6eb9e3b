/*
 * Stand-in for a class of the minified Sentry library that the measurement code uses as an event
 * interceptor and as the callback of a trigger-URI registration (Y the entry, Z the events
 * component): E on success, G on failure. It also holds, in Z, the process-text plugin or the
 * crash report controller that MultiHandler reads.
 */
package io.sentry.internal.debugmeta;

import analytics.EventsComponent;
import analytics.MeasurementHost;
import analytics.TriggerUriEntry;

public final class c_2 {
    public final Object Y;
    public final Object Z;

    public c_2(Object y, Object z) {
        Y = y;
        Z = z;
    }

    /** The entry is kept as registered. */
    public void E() {
        ((EventsComponent) Z).registeredTriggerUris.add((TriggerUriEntry) Y);
    }

    /** The failure is logged and the registration ends, so the next pending URI goes on. */
    public void G(Throwable failure) {
        EventsComponent events = (EventsComponent) Z;
        MeasurementHost host = events.host;
        host.logger.error.logWithValue(failure, "Failed to register trigger URI " + ((TriggerUriEntry) Y).uri);
        events.registrationInProgress = false;
        events.continueRegistration();
    }
}
