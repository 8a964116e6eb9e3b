package coroutines;

/**
 * A dispatcher threw while asked to dispatch or whether to dispatch; the cause is its throwable.
 */
public final class DispatchException extends RuntimeException {
    public DispatchException(Throwable cause, TaskDispatcher dispatcher, Object context) {
        super("Dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
    }
}
