/*
 * Finishes a bind to the scanner service. On connect, the binder is wrapped in a BarcodeReader,
 * and a ServiceBinding of this connection and the reader are stored in the controller. The
 * controller is made the reader's listener and marked connected with bindingStarted cleared, and
 * then the settings and claim requested before the connection are applied. On disconnect only
 * connected and reader are reset.
 */
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.scanner.ScannerController;
import barcode.scanner.BarcodeReader;
import barcode.scanner.ScannerBinder;
import barcode.scanner.ServiceBinding;

/**
 * Connects a ScannerController to the scanner service once the bind completes.
 */
public final class ScannerServiceConnection implements ServiceConnection {
    public final Context context;
    public final ScannerController controller;

    public ScannerServiceConnection(Context context, ScannerController controller) {
        this.context = context;
        this.controller = controller;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        BarcodeReader reader = new BarcodeReader(ScannerBinder.asInterface(service));
        controller.binding = new ServiceBinding(context, this);
        controller.reader = reader;
        // The controller listens before the claim below runs, so it is already registered when the
        // claim is made.
        reader.addListener(controller);
        controller.connected = true;
        controller.bindingStarted = false;
        // Settings and a claim asked for before the connection are carried out now.
        if (controller.settings != null) {
            reader.setProperties(controller.settings);
        }
        if (controller.claimRequested) {
            controller.claim();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        controller.connected = false;
        // The binding stored on connect is left in place; only the reader and the connected flag
        // are cleared.
        controller.reader = null;
    }
}
