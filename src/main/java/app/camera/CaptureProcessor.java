package app.camera;

import app.cameraresult.CaptureResultWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Pairs capture results with the frames captured with them (same key) and hands each pair to
 * output. Results and frames wait until their partner comes; once closed nothing is kept.
 */
public final class CaptureProcessor {
    public final Object lock = new Object();
    public boolean closed;
    public final HashMap<Long, CaptureResultWrapper> pendingResults = new HashMap<>();
    public final HashMap<Long, Object> pendingFrames = new HashMap<>();
    public final BiConsumer<Object, CaptureResultWrapper> output;

    public CaptureProcessor(BiConsumer<Object, CaptureResultWrapper> output) {
        this.output = output;
    }

    public void addFrame(long key, Object frame) {
        synchronized (lock) {
            if (!closed) {
                pendingFrames.put(key, frame);
                processPending();
            }
        }
    }

    /** Hands on each frame whose result has come. Called with the lock held. */
    public void processPending() {
        Iterator<Map.Entry<Long, Object>> frames = pendingFrames.entrySet().iterator();
        while (frames.hasNext()) {
            Map.Entry<Long, Object> frame = frames.next();
            CaptureResultWrapper result = pendingResults.remove(frame.getKey());
            if (result != null) {
                frames.remove();
                output.accept(frame.getValue(), result);
            }
        }
    }

    public void close() {
        synchronized (lock) {
            closed = true;
            pendingResults.clear();
            pendingFrames.clear();
        }
    }
}
