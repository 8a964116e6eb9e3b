// Stand-in for the Sentry replay's created segment: the replay event (a) and its recording (b).
package io.sentry.android.replay.capture;

import io.sentry.ReplayRecording;
import io.sentry.SentryReplayEvent;

public final class k_2 {
    public final SentryReplayEvent a;
    public final ReplayRecording b;

    public k_2(SentryReplayEvent replay, ReplayRecording recording) {
        this.a = replay;
        this.b = recording;
    }
}
