package app.futures;

import future.CompletionHandle;

/** The completer under TaskDispatcher's name: resolve and reject complete it once. */
public final class FutureCompleter extends CompletionHandle {
    public boolean resolve(Object value) {
        return set(value);
    }

    public boolean reject(Throwable error) {
        return setException(error);
    }
}
