// Stand-in for the Sentry hub: keeps the replays captured through it (s) with their hints.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public final class Hub {
    public final List<SentryReplayEvent> replays = new ArrayList<>();
    public final List<Hint> hints = new ArrayList<>();

    public void s(SentryReplayEvent replay, Hint hint) {
        replays.add(replay);
        hints.add(hint);
    }
}
