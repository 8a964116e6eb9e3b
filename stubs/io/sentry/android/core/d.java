// Stand-in for a task of the Sentry Android SDK that stops a timed span (a.a) with p().
package io.sentry.android.core;

import android.os.SystemClock;

public final class d {
    public final Timing a = new Timing();

    public static final class Timing {
        public final Span a = new Span();
    }

    public static final class Span {
        public long stoppedAt;

        /** Stops the span: its end is the current uptime. */
        public void p() {
            stoppedAt = SystemClock.uptimeMillis();
        }
    }
}
