/*
 * Event carrying only its source, created when scanner.failureEvent arrives.
 */
package barcode.scanner;

import java.util.EventObject;

public final class FailureEvent extends EventObject {
    public FailureEvent(Object source) {
        super(source);
    }
}
