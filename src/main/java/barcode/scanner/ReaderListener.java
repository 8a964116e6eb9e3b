/*
 * Empty marker listener interface; BarcodeReader also seeds maps keyed by it.
 */
package barcode.scanner;

import java.util.EventListener;

public interface ReaderListener extends EventListener {
}
