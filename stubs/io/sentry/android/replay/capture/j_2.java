// Stand-in for the Sentry replay's segment maker: a segment shows the cached frames taken within
// its span, its recording the events, recorder values and breadcrumbs; without such frames no
// segment is made.
package io.sentry.android.replay.capture;

import io.sentry.Breadcrumb;
import io.sentry.Hub;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class j_2 {
    /** A created segment (k_2), or null when no frame falls within [timestamp, timestamp + duration]. */
    public static Object a(Hub hub, SentryOptions options, long duration, Date timestamp, SentryId replayId, int segmentId,
            int height, int width, SentryReplayEvent.ReplayType replayType, io.sentry.android.replay.k_2 cache, int frameRate,
            int bitRate, String screenAtStart, List<Breadcrumb> breadcrumbs, List<ReplayRecording.Event> events) {
        List<File> frames = new ArrayList<>();
        for (io.sentry.android.replay.k_2.Frame frame : cache.f0) {
            if (frame.b >= timestamp.getTime() && frame.b <= timestamp.getTime() + duration) {
                frames.add(frame.a);
            }
        }
        if (frames.isEmpty()) {
            return null;
        }
        ReplayRecording recording = new ReplayRecording();
        recording.payload = events;
        recording.width = width;
        recording.height = height;
        recording.frameRate = frameRate;
        recording.bitRate = bitRate;
        recording.screenAtStart = screenAtStart;
        recording.breadcrumbs = breadcrumbs;
        return new k_2(new SentryReplayEvent(replayId, segmentId, timestamp, replayType, frames), recording);
    }
}
