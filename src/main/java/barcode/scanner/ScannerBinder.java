package barcode.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.Charset;
import java.util.EventObject;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import A2.o_2;
import app.scanner.ScanResult;
import app.scanner.ScannerController;
import app.scanner.ScannerEventListener;
import executor.ParcelCreator;
import executor.Response;
import executor.ScannerExecutor;
import executor.ScannerExecutorProxy;

/**
 * Binder stub for the "com.honeywell.IExecutor" descriptor; it receives service events for one
 * reader and listener pair.
 */
public final class ScannerBinder extends Binder implements ScannerExecutor {
    public final ScannerController listener;
    public final BarcodeReader reader;


    public ScannerBinder(BarcodeReader reader, ScannerController listener) {
        this.reader = reader;
        this.listener = listener;
        // Lets queryLocalInterface return this object in-process, so asInterface skips the proxy.
        attachInterface(this, "com.honeywell.IExecutor");
    }

    /**
     * Returns null for null, the local object in-process, otherwise a proxy around the remote
     * binder.
     */
    public static ScannerExecutor asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.honeywell.IExecutor");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof ScannerExecutor)) {
            ScannerExecutorProxy proxy = new ScannerExecutorProxy();
            proxy.remote = iBinder;
            return proxy;
        }
        return (ScannerExecutor) queryLocalInterface;
    }

    // Parses an event sent by the scanner service and forwards barcode reads to the listener.
    @Override
    public final Response dispatchEvent(Response response) {
        EventObject event;
        try {
            // A missing required key throws JSONException, which is rethrown unchecked. An unknown
            // method yields no event, and the call returns null.
            JSONObject jSONObject = new JSONObject(response.json);
            String string = jSONObject.getString("method");
            if (string.equals("scanner.barcodeEvent")) {
                JSONObject barcodeJson = jSONObject.getJSONObject("params").getJSONObject("barcode");
                String bounds = barcodeJson.has("bounds") ? barcodeJson.getString("bounds") : null;
                String data = barcodeJson.getString("data");
                String charset = barcodeJson.getString("charset");
                String honeywellId = barcodeJson.getString("honeywellId");
                String aimId = barcodeJson.getString("aimId");
                // Read only for validation: getString throws when the key is absent, so the event
                // is rejected.
                barcodeJson.getString("timestamp");
                event = new BarcodeEvent(reader, data, charset, honeywellId, aimId, bounds);
            } else if (string.equals("scanner.failureEvent")) {
                jSONObject.getJSONObject("params").getString("timestamp");
                event = new FailureEvent(reader);
            } else if (string.equals("scanner.triggerEvent")) {
                jSONObject.getJSONObject("params").getBoolean("state");
                event = new TriggerEvent(string);
            } else if (string.equals("internal.scannerDeviceEvent")) {
                JSONObject info = jSONObject.getJSONObject("params").getJSONObject("info");
                ProtocolHelper.applyDeviceInfo(info);
                info.optInt("IMG_CONNECTION_STATUS", 0);
                event = new DeviceEvent(string);
            } else {
                event = null;
            }
        } catch (JSONException e) {
            throw new RuntimeException("An error occurred while communicating with the scanner service.", e);
        }
        ScannerController controller = listener;
        if ((event instanceof BarcodeEvent) && ScannerController.class.equals(ScannerController.class)) {
            BarcodeEvent barcodeEvent = (BarcodeEvent) event;
            if (barcodeEvent != null) {
                String charsetName = barcodeEvent.charset;
                // An unknown charset name makes forName throw an unchecked exception to the
                // caller. A known name becomes its canonical form, e.g. "utf-8" to "UTF-8".
                String charset = Charset.forName(charsetName) != null ? Charset.forName(charsetName).name() : null;
                ScanResult result = new ScanResult(barcodeEvent.data, barcodeEvent.honeywellId, barcodeEvent.aimId, charset);
                ScannerEventListener eventListener = controller.listener;
                if (eventListener != null) {
                    // Posts to the listener's handler so the callback runs on that handler's
                    // thread, not the binder thread.
                    eventListener.handler.post(new o_2(3, eventListener, result));
                }
            }
        } else if ((event instanceof FailureEvent) && ScannerController.class.equals(ScannerController.class)) {
            // failure events are not forwarded to the listener
        } else if ((event instanceof TriggerEvent) && ReaderListener.class.equals(ScannerController.class)) {
            throw new ClassCastException();
        }
        // Always null: the reply carries no response.
        return null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Response request = null;
        switch (i) {
            // Read order is fixed: presence flag, json, params. It must match what the sender
            // wrote.
            case IBinder.FIRST_CALL_TRANSACTION /*1*/:
                parcel.enforceInterface("com.honeywell.IExecutor");
                if (parcel.readInt() != 0) {
                    request = new Response();
                    request.json = (String) parcel.readValue(ParcelCreator.class.getClassLoader());
                    request.params = (Map) parcel.readValue(ParcelCreator.class.getClassLoader());
                }
                dispatchEvent(request);
                parcel2.writeNoException();
                // A 0 flag tells the caller the returned response is null.
                parcel2.writeInt(0);
                return true;
            // Also reads a trailing binder after the request, and writes no reply.
            case 2:
                parcel.enforceInterface("com.honeywell.IExecutor");
                if (parcel.readInt() != 0) {
                    request = new Response();
                    request.json = (String) parcel.readValue(ParcelCreator.class.getClassLoader());
                    request.params = (Map) parcel.readValue(ParcelCreator.class.getClassLoader());
                }
                asInterface(parcel.readStrongBinder());
                dispatchEvent(request);
                return true;
            case INTERFACE_TRANSACTION /*1598968902*/:
                parcel2.writeString("com.honeywell.IExecutor");
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
