package control;

/** An operation that was cancelled before it completed. */
public class OperationCanceled extends Exception {
    public OperationCanceled(String message) {
        super(message);
    }
}
