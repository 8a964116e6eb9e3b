package app.completion;

import app.coroutines.TaskHandle;
import app.futures.FutureCompleter;

import java.util.function.Consumer;

/** Hands the end of a task to a future's completer: its value, or its failure. */
public final class CompletionBridge implements Consumer<Throwable> {
    public final int kind;
    public final FutureCompleter completer;
    public final TaskHandle handle;

    public CompletionBridge(int kind, FutureCompleter completer, TaskHandle handle) {
        this.kind = kind;
        this.completer = completer;
        this.handle = handle;
    }

    @Override
    public void accept(Throwable cause) {
        if (cause == null) {
            completer.resolve(handle.getCompleted());
        } else {
            completer.reject(cause);
        }
    }
}
