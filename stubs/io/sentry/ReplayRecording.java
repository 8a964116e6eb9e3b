// Stand-in for the Sentry SDK's ReplayRecording: the recorded events of a replay segment, with the
// recorder's size, frame rate and bit rate, the screen at its start and its breadcrumbs.
package io.sentry;

import java.util.List;

public final class ReplayRecording {
    public List<Event> payload;
    public int width;
    public int height;
    public int frameRate;
    public int bitRate;
    public String screenAtStart;
    public List<Breadcrumb> breadcrumbs;

    public static final class Event {
        public final long timestamp;

        public Event(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
