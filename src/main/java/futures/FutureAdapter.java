package futures;

import app.futures.CompleterAttacher;
import app.futures.FutureCompleter;

import java.util.concurrent.CompletableFuture;

/** Makes a future that the attacher's work completes through the completer it is handed. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static CompletableFuture<Object> getFuture(CompleterAttacher attacher) {
        FutureCompleter completer = new FutureCompleter();
        try {
            attacher.initialize(completer);
        } catch (RuntimeException e) {
            completer.reject(e);
        }
        return completer;
    }
}
