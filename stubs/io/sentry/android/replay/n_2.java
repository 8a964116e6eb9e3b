// Stand-in for the Sentry replay's hint type: marks an event's hint as a replay's.
package io.sentry.android.replay;

public final class n_2 {
}
