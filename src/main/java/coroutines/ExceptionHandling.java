package coroutines;

import context.EmptyContext;

public final class ExceptionHandling {
    private ExceptionHandling() {
    }

    /**
     * Reports a task's failure. The empty context holds no handler, so it goes to the current
     * thread's uncaught-exception handler and the thread goes on.
     */
    public static void handleException(Throwable error, EmptyContext context) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
