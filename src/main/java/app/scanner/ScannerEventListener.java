package app.scanner;

import android.os.Handler;

/**
 * Supplied by the host: scans and errors are posted to its handler and delivered there.
 */
public abstract class ScannerEventListener {
    public final Handler handler;

    protected ScannerEventListener(Handler handler) {
        this.handler = handler;
    }

    public abstract void onScan(ScanResult result);

    public abstract void onError(Exception error);
}
