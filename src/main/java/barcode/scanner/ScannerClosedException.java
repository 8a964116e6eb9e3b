/*
 * Checked ScannerException subclass that carries only a message.
 */
package barcode.scanner;

public final class ScannerClosedException extends ScannerException {
    public ScannerClosedException(String message) {
        super(message);
    }
}
