// Stand-in for the Sentry replay's last-segment data restored from disk.
package io.sentry.android.replay;

import io.sentry.ReplayRecording;
import io.sentry.SentryReplayEvent;

import java.util.Date;
import java.util.List;

public final class e_2 {
    public final z_2 a;
    public final k_2 b;
    public final Date c;
    public final int d;
    public final long e;
    public final SentryReplayEvent.ReplayType f;
    public final String g;
    public final List<ReplayRecording.Event> h;

    public e_2(z_2 config, k_2 cache, Date timestamp, int segmentId, long duration, SentryReplayEvent.ReplayType replayType,
            String screenAtStart, List<ReplayRecording.Event> events) {
        this.a = config;
        this.b = cache;
        this.c = timestamp;
        this.d = segmentId;
        this.e = duration;
        this.f = replayType;
        this.g = screenAtStart;
        this.h = events;
    }
}
