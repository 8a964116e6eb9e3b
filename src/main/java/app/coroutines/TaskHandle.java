package app.coroutines;

import java.util.function.Consumer;

/** A running task: told its handlers once it ends, with the failure or null. */
public interface TaskHandle {
    void onCompletion(Consumer<Throwable> handler);

    /** The value of a task that ended without failure. */
    Object getCompleted();
}
