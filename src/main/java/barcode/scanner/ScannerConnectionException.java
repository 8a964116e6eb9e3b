/*
 * Checked ScannerException subclass that holds only a message string.
 */
package barcode.scanner;

public final class ScannerConnectionException extends ScannerException {
    public ScannerConnectionException(String message) {
        super(message);
    }
}
