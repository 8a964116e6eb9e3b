// Stand-in for the Sentry SDK's SentryReplayEvent: one replay segment and the frames it shows.
package io.sentry;

import io.sentry.protocol.SentryId;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Holds the segment's frame files directly, unlike Sentry's SentryReplayEvent, which carries one
 * encoded video file.
 */
public final class SentryReplayEvent {
    public enum ReplayType {
        SESSION,
        BUFFER
    }

    public final SentryId replayId;
    public final int segmentId;
    public final Date timestamp;
    public final ReplayType replayType;
    public final List<File> frames;

    public SentryReplayEvent(SentryId replayId, int segmentId, Date timestamp, ReplayType replayType, List<File> frames) {
        this.replayId = replayId;
        this.segmentId = segmentId;
        this.timestamp = timestamp;
        this.replayType = replayType;
        this.frames = frames;
    }
}
