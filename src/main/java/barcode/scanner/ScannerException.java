/*
 * Abstract checked base for scanner errors; subclasses pass only a message.
 */
package barcode.scanner;

public abstract class ScannerException extends Exception {
    public ScannerException(String message) {
        super(message);
    }
}
