package coroutines;

import java.util.concurrent.Executor;

/**
 * Runs tasks on an executor.
 */
public class TaskDispatcher {
    public final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    /** Whether a task must be handed to the executor rather than run in place: always, here. */
    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public void dispatch(Object context, Runnable block) {
        executor.execute(block);
    }
}
