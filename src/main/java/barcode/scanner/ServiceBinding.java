package barcode.scanner;

import android.content.Context;

import service.ScannerServiceConnection;

/**
 * A live binding to the scanner service: the context that bound it and its connection.
 */
public final class ServiceBinding {
    public final Context context;
    public ScannerServiceConnection connection;

    public ServiceBinding(Context context, ScannerServiceConnection connection) {
        this.context = context;
        this.connection = connection;
    }
}
