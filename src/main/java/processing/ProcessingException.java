/*
 * A checked exception carrying a message and its underlying cause.
 */
package processing;

public class ProcessingException extends Exception {
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
