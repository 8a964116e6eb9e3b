package capture;

import java.util.concurrent.Executor;

/**
 * The camera's capture control: each session update gets the next sequence number; its results
 * arrive through the dispatcher.
 */
public final class CaptureControl {
    public final CaptureResultDispatcher dispatcher;
    private long sequenceNumber;

    public CaptureControl(Executor executor) {
        this.dispatcher = new CaptureResultDispatcher(executor);
    }

    /** Starts the next session update and gives its sequence number. */
    public synchronized long getSequenceNumber() {
        return ++sequenceNumber;
    }
}
