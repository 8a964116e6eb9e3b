package scheduling;

import coroutines.DispatchException;
import coroutines.TaskDispatcher;

public final class DispatchSupport {
    private DispatchSupport() {
    }

    /** Dispatches block; whatever the dispatcher throws comes back wrapped in DispatchException. */
    public static void safeDispatch(TaskDispatcher dispatcher, Object context, Runnable block) {
        try {
            dispatcher.dispatch(context, block);
        } catch (Throwable error) {
            throw new DispatchException(error, dispatcher, context);
        }
    }
}
