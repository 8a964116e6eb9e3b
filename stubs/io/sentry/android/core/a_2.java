// Stand-in for the Sentry Android SDK's ANR watchdog: the time of the last main-thread tick (g0)
// and whether a tick is still awaited (h0).
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public long g0;
    public final AtomicBoolean h0 = new AtomicBoolean();
}
