/*
 * Empty marker interface extending EventListener, with no callback methods.
 */
package barcode.scanner;

import java.util.EventListener;

public interface ScannerListener extends EventListener {
}
