package schedule;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/** A scheduled task: its future and the flag its body reads to see it was cancelled. */
public final class ScheduledTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public ScheduledFuture<?> future;
}
