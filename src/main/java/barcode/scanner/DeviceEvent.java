/*
 * Event carrying only its source, created for internal scanner device messages.
 */
package barcode.scanner;

import java.util.EventObject;

public final class DeviceEvent extends EventObject {
    public DeviceEvent(Object source) {
        super(source);
    }
}
