/*
 * Checked exception for a missing property or a write the service rejected.
 */
package barcode.scanner;

public final class PropertyNotFoundException extends ScannerException {
    public PropertyNotFoundException(String message) {
        super(message);
    }
}
