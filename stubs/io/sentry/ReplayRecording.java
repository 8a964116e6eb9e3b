// Stand-in for the Sentry SDK's ReplayRecording: the recorded events of a replay segment.
package io.sentry;

import java.util.List;

public final class ReplayRecording {
    public List<Event> payload;

    public static final class Event {
        public final long timestamp;

        public Event(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
