/*
 * Event carrying only its source, built when scanner.triggerEvent arrives.
 */
package barcode.scanner;

import java.util.EventObject;

public final class TriggerEvent extends EventObject {
    public TriggerEvent(Object source) {
        super(source);
    }
}
